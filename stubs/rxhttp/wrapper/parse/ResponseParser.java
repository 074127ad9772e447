// Stand-in for the RxHttp library (rxhttp.wrapper.parse.ResponseParser): subclassed with a type
// argument (new ResponseParser<Bean>(){}) and passed to RxHttp.p(..), which unwraps the envelope's
// data into that type. The type argument is read from the subclass's generic superclass.
package rxhttp.wrapper.parse;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ResponseParser<T> {

    private final Type type;

    protected ResponseParser() {
        if (this instanceof ResponseListParser) {
            type = TypeToken.getParameterized(List.class, typeArgument(ResponseListParser.class)).getType();
        } else {
            type = typeArgument(ResponseParser.class);
        }
    }

    /** The type the envelope's data is parsed into. */
    public final Type getType() {
        return type;
    }

    private Type typeArgument(Class<?> base) {
        Class<?> c = getClass();
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException(base.getSimpleName() + " needs a type argument, e.g. new "
                    + base.getSimpleName() + "<Bean>(){}");
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
