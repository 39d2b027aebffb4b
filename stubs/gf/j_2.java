// Stand-in: Play services' TaskCompletionSource (shrunk name): a = its task; t = setResult,
// s = setException.
package gf;

public final class j_2 {
    public final a_2 a = new a_2();

    public static final class a_2 {
        public Object result;
        public Exception exception;

        public void t(Object value) {
            result = value;
        }

        public void s(Exception e) {
            exception = e;
        }
    }
}
