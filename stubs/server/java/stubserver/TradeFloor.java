/*
 * Stand-in for the exchange server (stubs/server): its trade side, for part 03 of the app. Not
 * the real server's code. It holds the market (Market), the trade state (TradeState) and their
 * endpoints (TradeRoutes, GridRoutes, ProfileRoutes, PaymentRoutes), and runs the order WebSocket
 * in front of the REST port (OrderSocket) and the MQTT broker (MqttBroker). Once a second the
 * market moves on, waiting orders and grids that the price reached fill, and the market's topics
 * are published; every other second the quotes' topics (part 04: QuoteRoutes, WatchlistRoutes,
 * which read the same market).
 *
 * StubServer uses it in three places: install(router, state) with the other routes; open(port,
 * restPort) once the HttpServer listens on restPort, which makes port the public one (REST and
 * the WebSocket); close() when it stops.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TradeFloor {

    /** The market's seed: the same walk at every start. */
    private static final long SEED = 20240301L;

    private final State state;
    private final Market market;
    private final TradeState trade = new TradeState();
    private final OrderSocket socket;
    private final MqttBroker broker;
    private final TradeRoutes spot;
    private final GridRoutes grids;
    private final QuoteRoutes quotes;
    private int ticks;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(OrderSocket.daemon("stub-market"));

    private TradeFloor(State state) {
        this.state = state;
        this.market = new Market(state, SEED);
        this.socket = new OrderSocket(state);
        this.broker = new MqttBroker(state);
        this.spot = new TradeRoutes(state, trade, market, socket);
        this.grids = new GridRoutes(state, trade, market, spot);
        this.quotes = new QuoteRoutes(market, SEED);
    }

    /** Makes the trade side and registers its endpoints. */
    static TradeFloor install(Router router, State state) {
        TradeFloor floor = new TradeFloor(state);
        floor.spot.install(router);
        floor.grids.install(router);
        ProfileRoutes profiles = new ProfileRoutes(state, floor.trade, floor.timer);
        profiles.install(router);
        new PaymentRoutes(state, floor.trade, profiles).install(router);
        floor.quotes.install(router);
        new WatchlistRoutes(floor.market, floor.quotes).install(router);
        return floor;
    }

    /**
     * Listens on 127.0.0.1:port (0 = any free port) for REST, passed on to the HttpServer on
     * restPort, and the order WebSocket; starts the MQTT broker on 1883 and the market's clock.
     * A broker that can't start (the port taken) is logged and left out.
     */
    void open(int port, int restPort) {
        try {
            socket.open(port, restPort);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot listen on 127.0.0.1:" + port, e);
        }
        try {
            broker.start(MqttBroker.DEFAULT_PORT);
        } catch (IOException | RuntimeException e) {
            Router.log("no MQTT broker: cannot listen on 127.0.0.1:" + MqttBroker.DEFAULT_PORT + " (" + e + ")");
            broker.stop();
        }
        timer.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    /** The public port: REST and ws://127.0.0.1:port/ws/trade/order. */
    int port() {
        return socket.port();
    }

    void close() {
        timer.shutdownNow();
        broker.stop();
        socket.close();
    }

    private void tick() {
        try {
            synchronized (state) {
                market.step();
                spot.match();
                grids.match();
            }
            broker.publishMarket(market);
            if (++ticks % 2 == 0) {
                broker.publishQuotes(quotes, market);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---- for tests and the console -------------------------------------------------------

    /** The last price of a pair, e.g. price("huobi", "BTC", "USDT"), or null if it isn't traded. */
    public String price(String exchange, String symbol, String reference) {
        Market.Pair pair = market.pair(exchange, symbol, reference);
        return pair == null ? null : market.price(pair).toPlainString();
    }

    /** A user's free balance of a coin (State's balance; what open orders hold is apart). */
    public String balance(String phone, String coin) {
        synchronized (state) {
            State.User user = state.usersByPhone.get(phone);
            return user == null ? null : TradeRoutes.plain(TradeRoutes.balance(user, coin));
        }
    }

    /** What a user's open orders and running grids hold back of a coin. */
    public String frozen(String phone, String coin) {
        synchronized (state) {
            State.User user = state.usersByPhone.get(phone);
            return user == null ? null : TradeRoutes.plain(trade.frozen(user.userId, coin));
        }
    }

    /** How long the stand-in's reviewer takes to pass KYC documents (3 s at start). */
    public void setKycReviewMillis(long millis) {
        ProfileRoutes.reviewMillis = millis;
    }

    /** The MQTT broker's port, or 0 when it isn't running. */
    public int mqttPort() {
        return broker.port();
    }
}
