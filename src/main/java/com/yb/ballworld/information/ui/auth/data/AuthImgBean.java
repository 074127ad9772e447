/*
 * Both fields are fixed at construction; the bitmap is what the grid shows, while the path is kept
 * so the picture can be matched to a file when the form is sent.
 */
package com.yb.ballworld.information.ui.auth.data;

import android.graphics.Bitmap;

/**
 * 认证图片：已选图片及其文件路径；image 为空时是“添加”格
 */
public class AuthImgBean {
    private Bitmap image;
    private String imagePath;

    public AuthImgBean(Bitmap image, String imagePath) {
        this.image = image;
        this.imagePath = imagePath;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getImagePath() {
        return imagePath;
    }
}
