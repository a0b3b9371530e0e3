/*
 * Unchecked exception carrying an error code and message; the two-argument constructor also builds
 * the standard message from both, and getMessage() puts any cause's message in front of it.
 */
package app.error;

public class ServiceException extends RuntimeException {

    /**
     * 错误代码
     */
    private String errorCode;

    /**
     * 错误消息
     */
    private String errorMessage;

    public ServiceException() {
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (this.getCause() != null) {
            // With a cause, the result is the cause's message, a newline, then this exception's
            // own message.
            message = getCause().getMessage() + "\n" + message;
        }
        return message;
    }

    public ServiceException(String errorCode, String errorMessage) {
        super("[ErrorCod]: " + errorCode + ",[ErrorMessage]: " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

}
