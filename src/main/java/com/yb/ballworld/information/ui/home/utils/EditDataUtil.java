package com.yb.ballworld.information.ui.home.utils;

import android.text.TextUtils;

import com.yb.ballworld.information.ui.home.widget.bfrich.RichTextEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 富文本编辑器内容的读取：文字原样，图片写成 &lt;img src="..."/&gt;。
 */
public class EditDataUtil {

    /**
     * 发布用的内容
     */
    public static String getEditContent(RichTextEditor editor) {
        return replaceImageUrls(editor, null);
    }

    /**
     * 草稿保存的内容，与发布内容同一格式
     */
    public static String getDraftContent(RichTextEditor editor) {
        return getEditContent(editor);
    }

    public static boolean hasContent(String content) {
        return content != null && !TextUtils.isEmpty(content.trim());
    }

    /**
     * 只取文字
     */
    public static String getPlainText(RichTextEditor editor) {
        StringBuilder builder = new StringBuilder();
        for (RichTextEditor.EditData data : editor.buildEditData()) {
            if (data.inputStr != null) {
                builder.append(data.inputStr);
            }
        }
        return builder.toString();
    }

    /**
     * 本地图片路径
     */
    public static List<String> getLocalImages(RichTextEditor editor) {
        List<String> paths = new ArrayList<>();
        for (RichTextEditor.EditData data : editor.buildEditData()) {
            if (data.imagePath != null && !data.imagePath.startsWith("http")) {
                paths.add(data.imagePath);
            }
        }
        return paths;
    }

    /**
     * 内容中的本地图片换成上传后的地址（map 中没有的保持原样）
     */
    public static String replaceImageUrls(RichTextEditor editor, Map<String, String> imgUrlMap) {
        StringBuilder builder = new StringBuilder();
        for (RichTextEditor.EditData data : editor.buildEditData()) {
            if (data.inputStr != null) {
                builder.append(data.inputStr);
            } else if (data.imagePath != null) {
                String url = imgUrlMap != null && imgUrlMap.containsKey(data.imagePath) ? imgUrlMap.get(data.imagePath) : data.imagePath;
                builder.append("<img src=\"").append(url).append("\"/>");
            }
        }
        return builder.toString();
    }
}
