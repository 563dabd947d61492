package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.activity.WearableActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the device link between the watch and the phone (Play services' wearable message
 * layer, which the host has no Play services for), in one process: a GoogleApiClient built for the
 * wearable API is always connected, each side sees the other as its one connected node, and a
 * message sent to a node is handed on the main looper to that side's WearableListenerService, as
 * the device hands a received message to the listener the manifest declares. The watch side is a
 * wearable client built in a watch screen (a WearableActivity); every other wearable client is the
 * phone's. Clients for other APIs are built as the library builds them.
 *
 * A test uses it with @Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
 * instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
 * and names the two listeners with {@link #pair} (taken back with {@link #unpair}).
 */
public final class WearLink {

    static final String PHONE = "phone";
    static final String WATCH = "watch";

    private static Class<? extends WearableListenerService> phoneListener;
    private static Class<? extends WearableListenerService> watchListener;
    private static final AtomicInteger requestIds = new AtomicInteger();

    private WearLink() {
    }

    public static void pair(Class<? extends WearableListenerService> phone, Class<? extends WearableListenerService> watch) {
        phoneListener = phone;
        watchListener = watch;
    }

    public static void unpair() {
        phoneListener = null;
        watchListener = null;
    }

    /**
     * The builder's client: for the wearable API a connected link client on the side of the context
     * it is built in; a client for other APIs (sign-in hints, location) is the library's own.
     */
    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowBuilder {
        @RealObject
        private GoogleApiClient.Builder real;
        private Context context;
        private boolean wearable;

        @Implementation
        protected void __constructor__(Context context) {
            this.context = context;
            Shadow.invokeConstructor(GoogleApiClient.Builder.class, real, ClassParameter.from(Context.class, context));
        }

        @Implementation
        protected GoogleApiClient.Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            wearable |= api == Wearable.API;
            return reflector(BuilderReflector.class, real).addApi(api);
        }

        @Implementation
        protected GoogleApiClient build() {
            return wearable ? new LinkClient(context instanceof WearableActivity ? WATCH : PHONE) : reflector(BuilderReflector.class, real).build();
        }
    }

    @ForType(GoogleApiClient.Builder.class)
    interface BuilderReflector {
        @Direct
        GoogleApiClient.Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api);

        @Direct
        GoogleApiClient build();
    }

    /** Wearable's node and message APIs answered by the link. */
    @Implements(Wearable.class)
    public static class ShadowWearable {
        @Implementation
        protected static void __staticInitializer__() {
            Shadow.directInitialize(Wearable.class);
            ReflectionHelpers.setStaticField(Wearable.class, "NodeApi", new Nodes());
            ReflectionHelpers.setStaticField(Wearable.class, "MessageApi", new Messages());
        }
    }

    static final class LinkClient extends GoogleApiClient {
        final String side;

        LinkClient(String side) {
            this.side = side;
        }

        public ConnectionResult blockingConnect() { return ConnectionResult.RESULT_SUCCESS; }
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) { return ConnectionResult.RESULT_SUCCESS; }
        public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        public PendingResult<Status> clearDefaultAccountAndReconnect() { return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS); }
        public void connect() { }
        public void disconnect() { }
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        public void reconnect() { }
        public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) { }
        public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        public boolean hasConnectedApi(Api<?> api) { return true; }
        public boolean isConnected() { return true; }
        public boolean isConnecting() { return false; }
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
    }

    static Node node(final String id) {
        return new Node() {
            public String getId() { return id; }
            public String getDisplayName() { return id; }
            public boolean isNearby() { return true; }
        };
    }

    static final class Nodes implements NodeApi {
        public PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
            throw new UnsupportedOperationException();
        }

        public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
            final List<Node> other = Collections.singletonList(node(PHONE.equals(((LinkClient) client).side) ? WATCH : PHONE));
            return PendingResults.immediatePendingResult(new GetConnectedNodesResult() {
                public List<Node> getNodes() { return other; }
                public Status getStatus() { return Status.RESULT_SUCCESS; }
            });
        }
    }

    static final class Messages implements MessageApi {
        public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, final String nodeId, final String path, final byte[] data) {
            final int requestId = requestIds.incrementAndGet();
            final String source = ((LinkClient) client).side;
            final Class<? extends WearableListenerService> listener = WATCH.equals(nodeId) ? watchListener : phoneListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> Robolectric.buildService(listener).create().get().onMessageReceived(new MessageEvent() {
                    public int getRequestId() { return requestId; }
                    public String getPath() { return path; }
                    public byte[] getData() { return data; }
                    public String getSourceNodeId() { return source; }
                }));
            }
            return PendingResults.immediatePendingResult(new SendMessageResult() {
                public int getRequestId() { return listener == null ? UNKNOWN_REQUEST_ID : requestId; }
                public Status getStatus() { return listener == null ? new Status(4000) : Status.RESULT_SUCCESS; }
            });
        }

        public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
            throw new UnsupportedOperationException();
        }

        public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener, android.net.Uri uri, int filterType) {
            throw new UnsupportedOperationException();
        }

        public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
            throw new UnsupportedOperationException();
        }
    }
}
