/*
 * Builds display text for restaurant screens: prices, cuisine lists, delivery ETA, and fee/minimum
 * lines. fillPricing chooses among three price layouts. With no prices it shows the default price.
 * Otherwise it shows either a per-variant list or a single figure with a "+" when the variants
 * differ. Prices use a US two-decimal format, and spans set the Gotham Rounded weights from the
 * assets.
 */
package com.jalretor.app.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuItemModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.model.restaurant.PriceModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ZoomerUtils {
    private static void formatSimplePrice(final TextView text, double price, DecimalFormat df) {
        // Zero is written as "0" rather than "0.00".
        final String fprice = price == 0d ? "0" : df.format(price);
        text.setText(String.format(Locale.US, "$%s", fprice));
    }

    private static void formatPriceRange(final TextView text, final List<PriceModel> prices, final DecimalFormat df) {
        // With differing prices the lowest is shown with a trailing "+". For example, prices 5, 3
        // and 8 give "$3.00+".
        final boolean samePrice = allPricesEqual(prices);

        double dprice = prices.get(0).price();
        if (!samePrice) {
            for (final PriceModel pm : prices)
                dprice = Math.min(dprice, pm.price());
        }

        SpannableStringBuilder s = new SpannableStringBuilder();

        int start = s.length();

        // A zero price shows "$See more" instead of an amount.
        final String fprice = dprice == 0d ? "See more" : df.format(dprice);

        s.append("$").
                append(fprice).
                append(samePrice ? "" : "+");
        // The medium font covers the whole string, since start is 0.
        s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(text.getContext().getAssets(), "fonts/GothamRnd-Medium.otf")), start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setText(s, TextView.BufferType.SPANNABLE);
    }

    /**
     * Precondition: the list is non-empty, since get(0) is read first. Both callers check
     * emptiness before calling.
     */
    private static boolean allPricesEqual(List<PriceModel> prices) {
        final double initPrice = prices.get(0).price();
        boolean samePrice = true;
        for (final PriceModel pm : prices)
            if (pm.price() != initPrice) {
                samePrice = false;
                break;
            }
        return samePrice;
    }

    private static void fillPriceList(final TextView text, final List<PriceModel> prices, final DecimalFormat df) {
        final boolean samePrice = allPricesEqual(prices);

        int start;
        SpannableStringBuilder s = new SpannableStringBuilder();
        Typeface tfBook = TypefaceUtils.load(text.getContext().getAssets(), "fonts/GothamRnd-Book.otf");
        Typeface tfMedium = TypefaceUtils.load(text.getContext().getAssets(), "fonts/GothamRnd-Medium.otf");

        // When all prices match, the price is shown once in medium, then a blank line, then every
        // name in book weight.
        if (samePrice) {
            // A zero price leaves just "$".
            final String sprice = prices.get(0).price() == 0d ? "" : df.format(prices.get(0).price());
            s.append("$").append(sprice).append("\n\n");
            s.setSpan(new CalligraphyTypefaceSpan(tfMedium), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = s.length();
            for (final PriceModel pm : prices)
                s.append(pm.name()).append("\n");
            s.setSpan(new CalligraphyTypefaceSpan(tfBook), start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(s, TextView.BufferType.SPANNABLE);
        } else {
            // Otherwise each row is "$price name" with the price in medium and the name in book
            // weight.
            for (final PriceModel pm : prices) {
                start = s.length();
                final String fprice = pm.price() == 0d ? "" : df.format(pm.price());
                s.append("$").append(fprice).append(" ");
                s.setSpan(new CalligraphyTypefaceSpan(tfMedium), start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = s.length();
                s.append(pm.name()).append("\n");
                s.setSpan(new CalligraphyTypefaceSpan(tfBook), start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (s.length() > 0) {
                // Drops the final newline so no empty line trails the list.
                s.delete(s.length() - "\n".length(), s.length());
                text.setText(s, TextView.BufferType.SPANNABLE);
            }
        }
    }

    public static String cleanZeros(final double v) {
        // Whole values lose the decimal part, e.g. 5.0 gives "5" while 5.5 gives "5.5".
        return v == (long)v ? String.format("%d",(long)v) : String.format("%s",v);
    }

    public static void fillPricing(final TextView text, final List<PriceModel> prices, double defaultPrice) {
        fillPricing(text, prices, defaultPrice, true);
    }

    public static void fillPricing(final TextView text, final List<PriceModel> prices, double defaultPrice, boolean fillList) {
        // "0.00" always shows two decimals and a leading zero, e.g. 5 gives "5.00" and 0.5 gives
        // "0.50".
        final DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        // No prices means the default price is shown. The other two layouts both read the first
        // price, so this check must come first.
        if(prices.isEmpty())
            formatSimplePrice(text, defaultPrice, df);
        else if(fillList)
            fillPriceList(text, prices, df);
        else
            formatPriceRange(text, prices, df);
    }

    public static boolean isCompoundPrice(final MenuItemModel item) {
        // Compound means there are variants and at least one differs in price from the first.
        return !item.variants().isEmpty() && !allPricesEqual(item.variants());
    }

    public static String produceCuisinesText(final List<CuisineModel> cuisines) {
        final StringBuilder ret = new StringBuilder();

        // Every name gets a ", " suffix, and the last one is removed below. An empty list gives
        // "".
        for (final CuisineModel cuisine : cuisines) {
            ret.append(cuisine.name());
            ret.append(", ");
        }

        if(ret.length() > 0)
            ret.delete(ret.length() - ", ".length(), ret.length());

        return ret.toString();
    }

    public static SpannableString produceEtaText(final int eta, final boolean withAbout) {
        final String subText;

        // Negative ETAs show as 0.
        final int etaCorrected = Math.max(0, eta);

        if(etaCorrected == 1)
            subText = "MIN";
        else
            subText = "MINS";

        // Anything over 60 shows as "60+". For example, eta 75 gives "75" → "60+" over "MINS".
        final String val = etaCorrected <= 60 ? String.valueOf(etaCorrected) : "60+";

        @SuppressWarnings("all")
        final String retval =
                withAbout ?
                        String.format(Locale.US, "ABOUT\n%s\n%s", val, subText) :
                        String.format(Locale.US, "%s\n%s", val, subText);

        // The number is the first text matching val, since "ABOUT" has no digits. The span runs
        // from it up to the unit, taking in the newline. For example, eta 1 gives "1\nMIN" with
        // the span over [0,2).
        final int startMins = retval.indexOf(val);
        final int endMins = retval.indexOf(subText);

        final SpannableString spannable = new SpannableString(retval);
        spannable.setSpan(new RelativeSizeSpan(3f), startMins, endMins, 0);

        return spannable;
    }

    @SuppressWarnings("all")
    public static String producePricingText(final MenuRestaurantModel restaurant) {
        // A negative fee or minimum counts as absent. For example, a fee of 2 and a minimum of
        // 10.5 give "$2 Fee  •  $10.5 Min".
        final String fee = restaurant.deliveryFee() >= 0 ? cleanZeros(restaurant.deliveryFee()) : null;
        final String min = restaurant.minimumOrderValue() >= 0 ? cleanZeros(restaurant.minimumOrderValue()) : null;

        if(fee == null && min == null)
            return "";
        else if(fee != null && min != null)
            return String.format(Locale.US, "$%s Fee  •  $%s Min", fee, min);
        else if(fee == null)
            return String.format(Locale.US, "$%s Min", min);
        else
            return String.format(Locale.US, "$%s Fee", fee);
    }
}
