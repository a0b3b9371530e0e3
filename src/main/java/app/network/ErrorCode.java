/*
 * Maps each numeric error code to a Chinese display message; the 1000–1008 codes cover local
 * failures such as network, parsing, certificate and timeout errors, while the 4xxx codes cover
 * login, verification code, phone binding and parameter errors.
 */
package app.network;

import org.jetbrains.annotations.NotNull;

//错误码枚举类
public enum ErrorCode {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORD_ERROR(1002, "网络错误"),
    HTTP_ERROR(1003, "协议出错"),
    SSL_ERROR(1004, "证书出错"),
    /**
     * Code 1005 is not used, so the codes are not contiguous and must be matched by value, not by
     * position.
     */
    TIMEOUT_ERROR(1006, "连接超时"),
    HOST_ERROR(1007, "网络连接出错"),
    NO_DATA(1008, "暂无数据"),

    ERROR_4002(4002, ""),
    ERROR_4004(4004, "修改失败"),
    ERROR_4007(4007, "手机号不合法"),
    ERROR_4009(4009, "验证码过期"),
    ERROR_4010(4010, "验证码错误"),
    ERROR_4088(4088, "登录失败"),
    ERROR_4090(4090, "其它错误"),
    ERROR_4098(4098, "微信登录授权失败"),
    ERROR_4099(4099, "获取用户信息失败"),
    ERROR_4101(4101, "手机号已被绑定"),
    ERROR_4102(4102, "您还未注册"),
    ERROR_4103(4103, "您已经绑定过手机号"),
    ERROR_4104(4104, "您还未登录"),

    ERROR_4401(4401, "参数不合法");

    /**
     * Every constant has a distinct code, so the code can serve as a lookup key.
     */
    private final int code;

    @NotNull
    private final String message;

    //构造方法
    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    //获取code
    public final int getCode() {
        return this.code;
    }

    //获取message
    @NotNull
    public final String getMessage() {
        return this.message;
    }
}
