/*
 * Holds the fields of a push message (badge, action, alert, title, silent and notify_action), all
 * as strings. Gson fills them, or chained setters that each return this. It is Parcelable so the
 * message can be handed between components. The Parcel constructor and writeToParcel handle the
 * six strings in one fixed order.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushObject implements Parcelable {

    private String badge;

    private String action;

    private String alert;

    private String title;

    private String silent;

    /**
     * Mapped from the JSON key notify_action; the other fields use their own names as keys.
     */
    @SerializedName("notify_action")
    private String notifyAction;

    public PushObject() {
    }

    /**
     * Reads badge, action, alert, title, silent, notifyAction. A new field must go in at the same
     * position here and in writeToParcel, or every later value shifts.
     */
    protected PushObject(Parcel in) {
        badge = in.readString();
        action = in.readString();
        alert = in.readString();
        title = in.readString();
        silent = in.readString();
        notifyAction = in.readString();
    }

    public static final Creator<PushObject> CREATOR = new Creator<PushObject>() {
        @Override
        public PushObject createFromParcel(Parcel in) {
            return new PushObject(in);
        }

        @Override
        public PushObject[] newArray(int size) {
            return new PushObject[size];
        }
    };

    /**
     * Fluent setter that returns this so calls can be chained, e.g. new
     * PushObject().title(t).alert(a).
     */
    public PushObject action(String action) {
        this.action = action;
        return this;
    }

    public PushObject alert(String alert) {
        this.alert = alert;
        return this;
    }

    public PushObject badge(String badge) {
        this.badge = badge;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getAlert() {
        return alert;
    }

    public String getBadge() {
        return badge;
    }

    public String getNotifyAction() {
        return notifyAction;
    }

    public String getSilent() {
        return silent;
    }

    public String getTitle() {
        return title;
    }

    public PushObject notifyAction(String notifyAction) {
        this.notifyAction = notifyAction;
        return this;
    }

    public PushObject silent(String silent) {
        this.silent = silent;
        return this;
    }

    public PushObject title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badge);
        dest.writeString(action);
        dest.writeString(alert);
        dest.writeString(title);
        dest.writeString(silent);
        dest.writeString(notifyAction);
    }
}
