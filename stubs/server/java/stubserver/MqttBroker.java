/*
 * Stand-in for the exchange server (stubs/server): its MQTT broker, the served Moquette broker on
 * 127.0.0.1 (port 1883, or the system property stub.mqtt.port; the app's MQTTManager connects to
 * HttpAddress.MQTT_ADDRESS, which follows it). Not the real server's code. It lets in the user
 * "public" with password "public", and "token" with the token of a logged-in user; clients may read every topic and write only the app's own "ForTest".
 * Each second it publishes, for every pair of the market, the topics the trade screens
 * subscribe to (MQTTManager, WsSendConten): ticker:<exchange>:<symbol>:<reference> (WsTickerBean),
 * depth:… (WsDepthBean: buyDepth, sellDepth), deals:… (WsDealsBean: transactions) and, one
 * message a pair, realTime:market:increase (WsIncreaseBean). Every other second it publishes the
 * quotes' topics (publishQuotes): common/mainstream_exponent_list (MarketItemBean list),
 * common/market_all_the_list (MarketAllListBean), common/market_increase_data_list
 * (MarketRiseFallBean), common/market_symbol/<SYMBOL> (MarketValueItemBean) for each coin,
 * common/market_pair/<exchange>:<symbol>:<reference> (ExchangePairBeanV3) for each pair, and the
 * ticker, depth and deals of the pairs only the quotes list. The other topics (publishAll) are
 * computed by HomeRoutes: realTime:move:brick (WsMoveBrickBean), mqtt_bt_exponent_list,
 * mqtt:hot:symbol, mqtt:optimal:diff:price:symbol and common/index_kline. Nothing is kept: the
 * broker stores nothing on disk, and its telemetry and metrics are off.
 * Each user's own topics (AppRoutes.userTopics: user/<keepActiveToken>/platform_message and
 * …/count_comment_call_support) go out when what they carry changed, retained, so that the app,
 * which subscribes after its keep-alive, gets the latest then. The unread count of platform
 * messages tells of new messages: it goes out when it rises (a message arrived) or is new (a new
 * keep-alive token), not when a read lowers it; then its retained message is cleared (an empty
 * payload, which the app passes over), that no higher count comes back later.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class MqttBroker {

    static final int DEFAULT_PORT = 1883;

    /** The broker's port: system property stub.mqtt.port, by default 1883. */
    static int configuredPort() {
        return Integer.getInteger("stub.mqtt.port", DEFAULT_PORT);
    }
    private static final String CLIENT_ID = "stub-server";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state;
    /** What each user topic carried last (its JSON), so that only changes go out. */
    private final Map<String, String> userTopics = new HashMap<>();
    private Server server;
    private int port;

    MqttBroker(State state) {
        this.state = state;
    }

    void start(int port) throws IOException {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "false");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("use_metrics", "false");
        config.setProperty("use_bugsnag", "false");
        config.setProperty("netty.epoll", "false");
        config.setProperty("immediate_buffer_flush", "true");
        IAuthenticator authenticator = (clientId, user, password) -> {
            String secret = password == null ? "" : new String(password, StandardCharsets.UTF_8);
            if ("public".equals(user)) {
                return "public".equals(secret);
            }
            synchronized (state) {
                return "token".equals(user) && state.tokens.containsKey(secret);
            }
        };
        IAuthorizatorPolicy policy = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return CLIENT_ID.equals(client) || "ForTest".equals(topic.toString());
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                return true;
            }
        };
        Server broker = new Server();
        broker.startServer(new MemoryConfig(config), Collections.emptyList(), null, authenticator, policy);
        server = broker;
        this.port = port;
        Router.log("MQTT broker on tcp://127.0.0.1:" + port);
    }

    int port() {
        return port;
    }

    void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
        }
    }

    /** Publishes the market's topics for each of its pairs. */
    void publishMarket(Market market) {
        if (server == null) {
            return;
        }
        for (Market.Pair pair : market.pairs()) {
            String key = pair.key();
            Map<String, Object> ticker = market.ticker(pair);
            publish("ticker:" + key, ticker);
            List<List<Map<String, Object>>> depth = market.depth(pair);
            publish("depth:" + key, Result.obj("buyDepth", depth.get(0), "sellDepth", depth.get(1)));
            publish("deals:" + key, Result.obj("transactions", market.recentTrades(pair)));
            publish("realTime:market:increase", Result.obj(
                    "exchange", pair.exchange,
                    "symbol", pair.symbol,
                    "reference", pair.reference,
                    "increase", ticker.get("increase"),
                    "lastPrice", ticker.get("lastPrice")));
        }
    }

    /** Publishes the quotes' topics, from the same answers as their REST endpoints. */
    void publishQuotes(QuoteRoutes quotes, Market market) {
        if (server == null) {
            return;
        }
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        publish("common/mainstream_exponent_list", quotes.mainstream(coins));
        publish("common/market_all_the_list", quotes.allList(coins));
        publish("common/market_increase_data_list", quotes.riseFall(coins));
        for (Map<String, Object> item : quotes.valueItems(coins)) {
            publish("common/market_symbol/" + item.get("symbol"), item);
        }
        for (Market.Pair pair : market.quotePairs()) {
            publish("common/market_pair/" + pair.key(), quotes.pairItem(pair));
        }
        for (Market.Pair pair : market.listedPairs()) {
            String key = pair.key();
            publish("ticker:" + key, market.ticker(pair));
            List<List<Map<String, Object>>> depth = market.depth(pair);
            publish("depth:" + key, Result.obj("buyDepth", depth.get(0), "sellDepth", depth.get(1)));
            publish("deals:" + key, Result.obj("transactions", market.recentTrades(pair)));
        }
    }

    /** Publishes each topic's payload (HomeRoutes' feeds). */
    void publishAll(Map<String, Object> topics) {
        if (server == null) {
            return;
        }
        for (Map.Entry<String, Object> e : topics.entrySet()) {
            publish(e.getKey(), e.getValue());
        }
    }

    /**
     * Publishes the users' own topics whose payload changed, retained (which takes QoS 1); a
     * platform message count that a read lowered clears the retained message instead.
     */
    void publishUserTopics(Map<String, Object> topics) {
        if (server == null) {
            return;
        }
        for (Map.Entry<String, Object> e : topics.entrySet()) {
            String json = GSON.toJson(e.getValue());
            String last = userTopics.put(e.getKey(), json);
            if (!json.equals(last)) {
                boolean read = last != null && e.getKey().endsWith("/platform_message")
                        && unread(json) < unread(last);
                publish(e.getKey(), read ? "" : json, true);
            }
        }
    }

    private static int unread(String json) {
        return GSON.fromJson(json, JsonObject.class).get("notReadCount").getAsInt();
    }

    void publish(String topic, Object payload) {
        publish(topic, GSON.toJson(payload), false);
    }

    private void publish(String topic, String json, boolean retained) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(retained)
                .qos(retained ? MqttQoS.AT_LEAST_ONCE : MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(bytes))
                .build(), CLIENT_ID);
    }
}
