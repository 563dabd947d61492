// Stand-in for the app's servers: one endpoint's answer, computed from the call.
package standin;

@FunctionalInterface
public interface Route {

    ApiReply answer(ApiCall call) throws Exception;
}
