/*
 * Stand-in for the exchange server (stubs/server). The real server can't be had and isn't
 * rebuilt: this plain replacement, written from what the app's code calls, answers the app's
 * REST endpoints in the BaseResult envelope from a small in-memory state (State) that the app's
 * own calls change. It listens on 127.0.0.1 only (the app's HttpAddress.APP_ADDRESS points at
 * it). SMS codes the app would receive are printed on the console. Run it with its own main, or
 * start it in-process (the launcher and the tests do).
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private static StubServer running;

    private final State state = new State();
    private final HttpServer http;
    private final TradeFloor trade;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        Router router = new Router(state);
        AccountRoutes.install(router, state);
        AppRoutes.install(router, state);
        CommunityRoutes.install(router, state);
        // The trade side first: its pages under /h5/ (a top story's /h5/share) go before WebPages' /h5/.
        trade = TradeFloor.install(router, state);
        WebPages.install(router);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", router);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        trade.open(port, http.getAddress().getPort());
    }

    /** Starts the stand-in on the port, or returns the one already running. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException("stub server: cannot listen on 127.0.0.1:" + port, e);
            }
            Router.log("listening on " + running.address());
        }
        return running;
    }

    /** Stops it; a later start begins with an empty state. */
    public void stop() {
        synchronized (StubServer.class) {
            trade.close();
            http.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** The address the app's HttpAddress.APP_ADDRESS should hold, e.g. http://127.0.0.1:18080. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return trade.port();
    }

    /** Market, balances and the live feeds, for tests. */
    public TradeFloor trade() {
        return trade;
    }

    /** The wallet side, for tests (wallet and fiat balances, deposit addresses, deposits, pending withdrawals). */
    public WalletState wallet() {
        return state.wallets;
    }

    /** The state, for tests (feedback received, region switch, releases …). */
    public State state() {
        return state;
    }

    /** The last SMS code sent to the phone (what the console printed), or null. */
    public String lastSmsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    /** The answer of the last picture captcha drawn for the phone, or null. */
    public String lastImgCaptcha(String phone) {
        return state.lastImgCaptcha(phone);
    }

    /** Usage: StubServer [port]; the default port is 18080. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("Stub exchange server at " + server.address() + " (Ctrl-C stops it)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
