/*
 * Holds a nested set of card styles: the outer bean keeps one provider group and one retail group,
 * and each group keeps named slots of CardContent, each a background and a text colour string.
 * Values flow only from setters, or from a reflective mapper filling fields, to getters; nothing
 * is computed, validated or defaulted, so every unset slot reads back as null. All four classes
 * are Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape and changing fields breaks reading of earlier serialized copies.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LevelCardsBackBean implements Serializable {

    /**
     * Null until set, so callers must check it before reaching into getProvider_1 or any other
     * slot.
     */
    CardProvider provider;

    CardRetail retail;

    public CardProvider getProvider() {
        return provider;
    }

    public CardRetail getRetail() {
        return retail;
    }

    public void setProvider(CardProvider provider) {
        this.provider = provider;
    }

    public void setRetail(CardRetail retail) {
        this.retail = retail;
    }

    /**
     * Keeps three retail slots, retail_0, retail_2 and retail_3; each is independent of the others
     * and may be null.
     */
    public static class CardRetail implements Serializable {
        CardContent retail_0;
        CardContent retail_2;
        CardContent retail_3;

        public CardContent getRetail_0() {
            return retail_0;
        }

        public CardContent getRetail_2() {
            return retail_2;
        }

        public CardContent getRetail_3() {
            return retail_3;
        }

        public void setRetail_0(CardContent retail_0) {
            this.retail_0 = retail_0;
        }

        public void setRetail_2(CardContent retail_2) {
            this.retail_2 = retail_2;
        }

        public void setRetail_3(CardContent retail_3) {
            this.retail_3 = retail_3;
        }
    }

    /**
     * Keeps five numbered provider slots plus provider_consumer, each an independent CardContent
     * that may be null.
     */
    public static class CardProvider implements Serializable {
        CardContent provider_1;
        CardContent provider_2;
        CardContent provider_3;
        CardContent provider_4;
        CardContent provider_5;
        CardContent provider_consumer;

        public CardContent getProvider_1() {
            return provider_1;
        }

        public CardContent getProvider_2() {
            return provider_2;
        }

        public CardContent getProvider_3() {
            return provider_3;
        }

        public CardContent getProvider_4() {
            return provider_4;
        }

        public CardContent getProvider_5() {
            return provider_5;
        }

        public CardContent getProvider_consumer() {
            return provider_consumer;
        }

        public void setProvider_1(CardContent provider_1) {
            this.provider_1 = provider_1;
        }

        public void setProvider_2(CardContent provider_2) {
            this.provider_2 = provider_2;
        }

        public void setProvider_3(CardContent provider_3) {
            this.provider_3 = provider_3;
        }

        public void setProvider_4(CardContent provider_4) {
            this.provider_4 = provider_4;
        }

        public void setProvider_5(CardContent provider_5) {
            this.provider_5 = provider_5;
        }

        public void setProvider_consumer(CardContent provider_consumer) {
            this.provider_consumer = provider_consumer;
        }
    }

    /**
     * Both values are kept as raw strings, so any colour parsing happens in the caller and a
     * malformed value fails there, not here.
     */
    public static class CardContent implements Serializable {
        String background;
        String text_color;

        public String getBackground() {
            return background;
        }

        public String getText_color() {
            return text_color;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }
    }
}
