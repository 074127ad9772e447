// Stand-in for the RxHttp library (rxhttp.wrapper.parse.ResponseListParser): like ResponseParser,
// but the envelope's data is a JSON array parsed into List<T>.
package rxhttp.wrapper.parse;

import java.util.List;

public abstract class ResponseListParser<T> extends ResponseParser<List<T>> {

    protected ResponseListParser() {
    }
}
