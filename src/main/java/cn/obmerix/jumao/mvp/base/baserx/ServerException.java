/*
 * Exception carrying a server status code beside the response message.
 */
package cn.obmerix.jumao.mvp.base.baserx;

/**
 * 自定义异常
 */

public class ServerException extends Exception {
    public int statusCode;

    public ServerException(int statusCode, String response) {
        super(response);
        this.statusCode = statusCode;
    }
}
