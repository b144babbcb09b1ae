package com.dalmelor.exchanges.bean;

/**
 * A K-line push (MQTT topic KLINE:&lt;exchange&gt;:&lt;time&gt;:&lt;symbol&gt;:&lt;reference&gt;). MQTTManager sets
 * channel to the topic it came on before posting it, so subscribers can tell pairs and periods
 * apart.
 */
public class WsKlineBean {

    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
