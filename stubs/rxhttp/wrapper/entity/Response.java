// Stand-in for the RxHttp library (rxhttp.wrapper.entity.Response): the backend's
// {code,msg,data} envelope as a plain bean, read by RxHttp.n/o(Response.class) with Gson.
package rxhttp.wrapper.entity;

public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }
}
