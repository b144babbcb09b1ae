/*
 * Stand-in for the exchange server (stubs/server): the price gaps of one pair between the
 * exchanges of its market, for the screens that show them (best spreads on the home tab, price comparison
 * and arbitrage rows, the exchange comparison, price alerts). Not the real server's code. A gap is
 * read from the market's random walk as it is now: each exchange drifts a little around the common
 * price of a coin, so the same pair costs a little more on one exchange than on another.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PriceGaps {

    /** One exchange's last price of the pair. */
    static final class Quote {
        final Market.Pair pair;
        final BigDecimal price;

        Quote(Market.Pair pair, BigDecimal price) {
            this.pair = pair;
            this.price = price;
        }
    }

    /** The pair on two or more exchanges, cheapest first. */
    static final class Gap {
        final String symbol;
        final String reference;
        final List<Quote> quotes;

        Gap(String symbol, String reference, List<Quote> quotes) {
            this.symbol = symbol;
            this.reference = reference;
            this.quotes = quotes;
        }

        Quote low() {
            return quotes.get(0);
        }

        Quote high() {
            return quotes.get(quotes.size() - 1);
        }

        /** The highest price less the lowest, in the reference. */
        BigDecimal diff() {
            return high().price.subtract(low().price);
        }

        /** The difference as a share of the lowest price. */
        double rate() {
            double low = low().price.doubleValue();
            return low <= 0 ? 0 : diff().doubleValue() / low;
        }

        /** "SYMBOL/REFERENCE". */
        String name() {
            return symbol + "/" + reference;
        }
    }

    private PriceGaps() {
    }

    /** The gaps of the given pairs that are on two or more exchanges, in the order first met. */
    static List<Gap> of(Market market, List<Market.Pair> pairs) {
        Map<String, List<Quote>> byPair = new LinkedHashMap<>();
        for (Market.Pair pair : pairs) {
            byPair.computeIfAbsent(pair.symbol + "/" + pair.reference, k -> new ArrayList<>())
                    .add(new Quote(pair, market.price(pair)));
        }
        List<Gap> gaps = new ArrayList<>();
        for (List<Quote> quotes : byPair.values()) {
            if (quotes.size() < 2) {
                continue;
            }
            quotes.sort(Comparator.comparing((Quote q) -> q.price));
            Market.Pair first = quotes.get(0).pair;
            gaps.add(new Gap(first.symbol, first.reference, quotes));
        }
        return gaps;
    }

    /** The gaps of the traded pairs (those the trade tab can open). */
    static List<Gap> traded(Market market) {
        return of(market, market.pairs());
    }

    /** The gaps of every pair of the quotes. */
    static List<Gap> listed(Market market) {
        return of(market, market.quotePairs());
    }

    /** A share as the app shows a rate: "0.12%" (two decimals, no sign). */
    static String rate(double fraction) {
        return BigDecimal.valueOf(fraction * 100).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /** A share in hundredths of a percent, as the app's int increases and rates (12 = 0.12 %). */
    static int hundredths(double fraction) {
        return (int) Math.round(fraction * 10000);
    }

    /** An amount of the reference in USDT at the exchange's price. */
    static double usdt(Market market, Market.Pair pair, BigDecimal amount) {
        return amount.doubleValue() * market.usdtPrice(pair.exchange, pair.reference).doubleValue();
    }
}
