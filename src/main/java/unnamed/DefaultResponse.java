/*
 * Base shape of API responses: a cause, a numeric code and a message, plus a check for the
 * token-expired message.
 */
package unnamed;

import java.io.Serializable;

public class DefaultResponse implements Serializable {
    private String cause;
    private Integer code;
    private String message;

    private final String tokenConst = "Token Expired.";

    public DefaultResponse() {
    }

    public String getCause() {
        return cause;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Both sides are lower-cased, so "TOKEN EXPIRED." matches, but "Token expired" without the
     * period does not.
     */
    public boolean isTokenExpire()
    {
        return tokenConst.toLowerCase().equals(message.toLowerCase());
    }
}
