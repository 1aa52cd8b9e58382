// Stand-in for the vendor's web SDK (not served by any registry): the parameters an in-app web page is opened with.
package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

public class WebIntentParams implements Parcelable {

    public String url;
    public String title;
    public String channel;
    public String appShortName;
    public String appId;
    public String productId;
    public String productCode;
    public String payPageName;
    public String networkMethod;
    public boolean isGm;
    public boolean overseasMode;
    public boolean fullScreen;
    public boolean shareEnabled;
    public boolean loginRequired;

    public WebIntentParams() {
    }

    private WebIntentParams(Parcel in) {
        url = in.readString();
        title = in.readString();
        channel = in.readString();
        appShortName = in.readString();
        appId = in.readString();
        productId = in.readString();
        productCode = in.readString();
        payPageName = in.readString();
        networkMethod = in.readString();
        isGm = in.readInt() != 0;
        overseasMode = in.readInt() != 0;
        fullScreen = in.readInt() != 0;
        shareEnabled = in.readInt() != 0;
        loginRequired = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(channel);
        dest.writeString(appShortName);
        dest.writeString(appId);
        dest.writeString(productId);
        dest.writeString(productCode);
        dest.writeString(payPageName);
        dest.writeString(networkMethod);
        dest.writeInt(isGm ? 1 : 0);
        dest.writeInt(overseasMode ? 1 : 0);
        dest.writeInt(fullScreen ? 1 : 0);
        dest.writeInt(shareEnabled ? 1 : 0);
        dest.writeInt(loginRequired ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel in) {
            return new WebIntentParams(in);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            return new WebIntentParams[size];
        }
    };
}
