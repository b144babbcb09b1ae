/*
 * Stand-in for the exchange server (stubs/server): its trade side. Not
 * the real server's code. It holds the market (Market), the trade state (TradeState) and their
 * endpoints (TradeRoutes, GridRoutes, ProfileRoutes, PaymentRoutes), and runs the order WebSocket
 * in front of the REST port (OrderSocket) and the MQTT broker (MqttBroker). Once a second the
 * market moves on, waiting orders and grids that the price reached fill, and the market's topics
 * are published; every other second the quotes' topics (QuoteRoutes, WatchlistRoutes,
 * which read the same market). Other areas read the same market too (HomeRoutes, NewsRoutes,
 * PlanRoutes, AlertRoutes, ParityRoutes, RedPacketRoutes): each second the regular investment
 * plans that came due run, and one arbitrage row is published; every other second the home
 * tab's topics. It also installs OtcRoutes (whose reviews and order deadlines run on this timer),
 * MockTradeRoutes (practice orders, filled on the same timer against the same market), MineRoutes
 * and PairRoutes.
 * Each second, too, each user's own topics that changed are published (AppRoutes.userTopics).
 *
 * StubServer uses it in three places: install(router, state) with the other routes; open(port,
 * restPort) once the HttpServer listens on restPort, which makes port the public one (REST and
 * the WebSocket); close() when it stops.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
    private final PlanRoutes plans;
    private final ProfileRoutes profiles;
    private final OtcRoutes otc;
    private final HomeRoutes home;
    private final RedPacketRoutes redPackets;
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
        this.plans = new PlanRoutes(state, market, quotes);
        this.profiles = new ProfileRoutes(state, trade, timer);
        this.otc = new OtcRoutes(state, trade, market, profiles, timer);
        this.home = new HomeRoutes(market, quotes, trade, plans, otc);
        this.redPackets = new RedPacketRoutes(state);
    }

    /** Makes the trade side and registers its endpoints. */
    static TradeFloor install(Router router, State state) {
        TradeFloor floor = new TradeFloor(state);
        floor.spot.install(router);
        floor.grids.install(router);
        floor.profiles.install(router);
        new PaymentRoutes(state, floor.trade, floor.profiles).install(router);
        floor.quotes.install(router);
        new WatchlistRoutes(floor.market, floor.quotes).install(router);
        floor.home.install(router);
        new NewsRoutes(state, floor.market, floor.quotes).install(router);
        floor.plans.install(router);
        new MockTradeRoutes(state, floor.market, floor.trade, floor.spot, floor.socket).install(router, floor.timer);
        new AlertRoutes(floor.market).install(router);
        new MineRoutes(state, floor.market, floor.trade, floor.plans, floor.otc).install(router);
        new PairRoutes(floor.market, floor.quotes).install(router);
        new ParityRoutes(floor.market, floor.quotes).install(router);
        floor.redPackets.install(router);
        new WalletRoutes(state, floor.market).install(router);
        new TransferRoutes(state, floor.market).install(router);
        floor.otc.install(router);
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
            broker.start(MqttBroker.configuredPort());
        } catch (IOException | RuntimeException e) {
            Router.log("no MQTT broker: cannot listen on 127.0.0.1:" + MqttBroker.configuredPort() + " (" + e + ")");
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
            Map<String, Object> userTopics;
            synchronized (state) {
                market.step();
                spot.match();
                grids.match();
                plans.execute();
                userTopics = AppRoutes.userTopics(state);
            }
            broker.publishUserTopics(userTopics);
            broker.publishMarket(market);
            if (++ticks % 2 == 0) {
                broker.publishQuotes(quotes, market);
            }
            broker.publishAll(home.topics(ticks % 2 == 0));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---- for tests and the console -------------------------------------------------------

    /**
     * The last price of a pair, e.g. price("huobi", "BTC", "USDT"), or null if the quotes don't
     * list it (traded or not).
     */
    public String price(String exchange, String symbol, String reference) {
        Market.Pair pair = market.quotePair(exchange, symbol, reference);
        return pair == null ? null : market.price(pair).toPlainString();
    }

    /**
     * A coin's last count K-lines of a type ("1DAY", "1HOUR" …) up to now, newest first, each
     * {start, open, high, low, close, volume}: what the coin K-line endpoint sends, unrounded.
     */
    public List<double[]> coinKLine(String symbol, String type, int count) {
        long now = System.currentTimeMillis();
        List<double[]> lines = new ArrayList<>();
        synchronized (state) {
            List<QuoteHistory.Bar> series = quotes.history.coinSeries(symbol, QuoteHistory.from(type, now, count));
            for (QuoteHistory.Bar bar : QuoteHistory.kline(series, type, now, count, new ArrayList<>())) {
                lines.add(new double[]{bar.start, bar.open, bar.high, bar.low, bar.close, bar.volume});
            }
        }
        return lines;
    }

    /** A user's free balance of a coin on an exchange (its spot account; what open orders hold is apart). */
    public String balance(String phone, String exchange, String coin) {
        synchronized (state) {
            State.User user = state.usersByPhone.get(phone);
            return user == null ? null : TradeRoutes.plain(TradeRoutes.balance(user, exchange, coin));
        }
    }

    /** What a user's open orders and running grids on an exchange hold back of a coin. */
    public String frozen(String phone, String exchange, String coin) {
        synchronized (state) {
            State.User user = state.usersByPhone.get(phone);
            return user == null ? null : TradeRoutes.plain(WalletState.amount(trade.held(user.userId, exchange), coin));
        }
    }

    /** How long the stand-in's reviewer takes to pass KYC documents (3 s at start). */
    public void setKycReviewMillis(long millis) {
        ProfileRoutes.reviewMillis = millis;
    }

    /** Moves the regular investment plans' clock forward and runs the periods that came due. */
    public void advancePlanClock(long millis) {
        synchronized (state) {
            plans.advanceClock(millis);
            plans.execute();
        }
    }

    /** The order number of the user's current red packet (one is made when there is none), or null. */
    public String redPacketOf(String phone) {
        synchronized (state) {
            State.User user = state.usersByPhone.get(phone);
            return user == null ? null : redPackets.packetOf(user);
        }
    }

    /** The MQTT broker's port, or 0 when it isn't running. */
    public int mqttPort() {
        return broker.port();
    }
}
