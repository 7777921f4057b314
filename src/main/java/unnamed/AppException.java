/*
 * An exception that carries only a message, passed unchanged to BaseException; the class is final.
 */
package unnamed;

public final class AppException extends BaseException
{
    // 定义一个名为serialVersionUID的常量，用于序列化
    private static final long serialVersionUID = 3283890091615336259L;

    // 定义一个AppException的构造函数，继承自父类BaseException，并传入一个异常消息
    public AppException(final String msg)
    {
        // 将异常消息传递给父类BaseException的构造函数
        super(msg);
    }
}
