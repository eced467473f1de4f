/*
 * Describes a splash advert and its images as a Parcelable, so instances can travel between
 * Android components. writeToParcel and the Parcel constructor must stay in step: each writes or
 * reads the same fields in the same order, and images go through SplashAdImg's own parcelling.
 * Equality rests on the image list alone, so two adverts with different ids but the same images
 * compare equal.
 */
package com.yy.mobile.baseapi.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.List;

public class SplashAdInfo implements Parcelable {

    public String id;
    public String name;
    public String link;
    public String actionUrl;
    public String beginTime;
    public String endTime;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it; if null was written,
     * Android's createTypedArrayList gives back null.
     */
    public List<SplashAdImg> images = new ArrayList<>();
    public String adId;

    public SplashAdInfo() {
    }

    /**
     * Key names for six of the fields; there is none for link or adId.
     */
    public static final String SPLASH_ID = "splash_id";
    public static final String SPLASH_NAME = "splash_name";
    public static final String SPLASH_IMAGE = "splash_image";
    public static final String SPLASH_ACTIONURL = "splash_actionUrl";
    public static final String SPLASH_BEGINTIME = "splash_beginTime";
    public static final String SPLASH_ENDTIME = "splash_endTime";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.link);
        dest.writeString(this.actionUrl);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        // Writes the list length, then each SplashAdImg through its own writeToParcel.
        dest.writeTypedList(this.images);
        dest.writeString(this.adId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field means adding it
     * at the same position in both places.
     */
    protected SplashAdInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.link = in.readString();
        this.actionUrl = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.images = in.createTypedArrayList(SplashAdImg.CREATOR);
        this.adId = in.readString();
    }

    public static final Parcelable.Creator<SplashAdInfo> CREATOR = new Parcelable.Creator<SplashAdInfo>() {
        @Override
        public SplashAdInfo createFromParcel(Parcel source) {
            return new SplashAdInfo(source);
        }

        @Override
        public SplashAdInfo[] newArray(int size) {
            return new SplashAdInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashAdInfo that = (SplashAdInfo) o;
        if (images == null || that.images == null) {
            return false;
        }
        List<SplashAdInfo.SplashAdImg> diff = FP.diff(images,that.images);

        return diff.size() == 0;
    }

    @Override
    public int hashCode() {
        // Hashes only images, matching the one field equals looks at.
        return images != null ? images.hashCode() : 0;
    }

    /**
     * One splash image or video, plus width and height ratio floats.
     */
    public static class SplashAdImg implements Parcelable {
        public String thumb;
        public String video;

        public float ratioW;
        public float ratioH;

        public SplashAdImg() {
        }

        /**
         * Reads thumb, video, ratioW, ratioH in the order writeToParcel writes them.
         */
        SplashAdImg(Parcel source) {
            this.thumb = source.readString();
            this.video = source.readString();
            this.ratioW = source.readFloat();
            this.ratioH = source.readFloat();
        }

        @Override
        public String toString() {
            // The ratios are left out of this text.
            return "[thumb = " + this.thumb + " video = " + this.video + " ]";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumb);
            dest.writeString(this.video);
            dest.writeFloat(this.ratioW);
            dest.writeFloat(this.ratioH);
        }

        public static final Parcelable.Creator<SplashAdImg> CREATOR = new Parcelable.Creator<SplashAdImg>() {
            @Override
            public SplashAdImg createFromParcel(Parcel source) {
                return new SplashAdImg(source);
            }

            @Override
            public SplashAdImg[] newArray(int size) {
                return new SplashAdImg[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SplashAdImg that = (SplashAdImg) o;

            if (thumb != null ? !thumb.equals(that.thumb) : that.thumb != null) return false;
            return video != null ? video.equals(that.video) : that.video == null;

        }

        @Override
        public int hashCode() {
            // Null strings count as 0, so an image with both null hashes to 31 * 0 + 0 = 0.
            int result = thumb != null ? thumb.hashCode() : 0;
            result = 31 * result + (video != null ? video.hashCode() : 0);
            return result;
        }
    }


}
