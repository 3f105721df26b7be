/*
 * Immutable gift message carrying the gift's id, display name, icon and coin price, so the
 * receiving side can show it without a catalogue lookup.
 */
package com.caltato.qudao.viewsry;

import io.rong.imlib.model.MessageContent;

/**
 * A gift sent in a chat. show is the address of its animation.
 */
public class GiftContent extends MessageContent {
    private final int giftId;
    private final String name;
    private final String icon;
    private final String show;
    private final int price;

    public GiftContent(int giftId, String name, String icon, String show, int price) {
        this.giftId = giftId;
        this.name = name;
        this.icon = icon;
        this.show = show;
        this.price = price;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getShow() {
        return show;
    }

    public int getPrice() {
        return price;
    }

    @Override
    protected String getObjectName() {
        // Type name the IM library uses to tell this content apart from other kinds of message; it
        // must match on both ends.
        return "GT:GiftMsg";
    }
}
