package com.renvoro.health.customer100.ui.health.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One selected image. Parcelable, because the selection list is passed to and from the image
 * picker as a parcelable array list extra; the file travels as its path.
 */
public class ImageInfo implements Parcelable {
    private File imageFile;

    public ImageInfo(File imageFile) {
        this.imageFile = imageFile;
    }

    protected ImageInfo(Parcel in) {
        String path = in.readString();
        imageFile = path == null ? null : new File(path);
    }

    public File getImageFile() {
        return imageFile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFile == null ? null : imageFile.getPath());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
