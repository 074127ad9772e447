// Stand-in for the RxHttp library (rxhttp.wrapper.entity.PageList): one page of a list, parsed by
// RxHttp.s(Class) from the envelope's data object. The field names follow the backend's page
// objects elsewhere in the app (pageNum, pageSize, totalCount, totalPage, list).
package rxhttp.wrapper.entity;

import java.util.List;

public class PageList<T> {

    private int pageNum;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<T> list;
}
