/*
 * Result2 that carries nothing, paired with a factory that ignores its request and cache flag and
 * returns one shared instance.
 */
package app.result;

import app.request.Request;

public class NoOpResult<R> implements Result2<R> {


    static final NoOpResult<?> INSTANCE = new NoOpResult<>();

    private static final ResultFactory<?> NO_OP_FACTORY = new NoOpResultFactory<>();
    @SuppressWarnings("unchecked")
    public static <R> ResultFactory<R> noOpFactory() {
        return (ResultFactory<R>) NO_OP_FACTORY;
    }

    public static class NoOpResultFactory<R> implements ResultFactory<R> {

        @Override
        public Result2<R> create(Request request, boolean cacheHit) {
            // The unchecked cast lets the single instance stand for any R, since it holds no R
            // value.
            return (Result2<R>)INSTANCE;
        }
    }
}
