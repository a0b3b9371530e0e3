/*
 * Error code strings for argument, file, upload, token and permission failures, shared as public
 * constants. They are compared as exact strings, and two of them contain spaces.
 */
package app.error;

/**
 * 常见错误码
 */
public class ErrorCodes {
    /**
     * 参数无效
     */
    public static final String INVALID_ARGUMENT = "InvalidArgument";
    /**
     * 缺少参数
     */
    public static final String MISSING_ARGUMENT = "MissingArgument";
    /**
     * 文件名已经存在
     */
    public static final String FILE_ALREADY_EXIST = "FileAlreadyExist";
    /**
     * 文件名不存在
     */
    public static final String FILE_NOT_EXIST = "FileNotExist";
    /**
     * 文件已经取消
     */
    public static final String FILE_ALREADY_CANCEL = "FileAlreadyCancel";
    /**
     * 上传凭证未过期
     */
    public static final String UPLOAD_NOT_EXPIRE = "UploadNotExpire";
    /**
     * 上传没有开始
     */
    public static final String UPLOAD_NOT_START = "UploadNotStart";
    /**
     * 上传状态不为空闲
     */
    public static final String STEP_NOT_IDLE = "Step Not Idle";

    public static final String UPLOAD_STATUS_ERROR = "Upload Status  Error";


    /**
     * Token-expiry and permission codes, in the same CamelCase form as the documented codes above.
     */
    public static final String UPLOAD_TOKEN_EXPIRED = "UploadTokenExpired";
    public static final String SECURITY_TOKEN_EXPIRED = "SecurityTokenExpired";
    public static final String PERMISSION_DENIED = "PermissionDenied";


}
