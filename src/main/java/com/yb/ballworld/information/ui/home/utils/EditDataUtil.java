/*
 * Turns the rich text editor's entries into one string and back: text is kept as typed, and each
 * picture becomes an <img src="..."/> tag holding its path or address. Publishing and drafts both
 * go through replaceImageUrls, so they share one format, which setDraftContent parses with the
 * IMAGE pattern. getLocalImages collects the paths not yet uploaded, and replaceImageUrls then
 * swaps in the uploaded addresses from a map. Every reader calls buildEditData afresh, so results
 * follow the editor's current state.
 */
package com.yb.ballworld.information.ui.home.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.yb.ballworld.information.ui.home.widget.bfrich.RichTextEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本编辑器内容的读取：文字原样，图片写成 &lt;img src="..."/&gt;。
 */
public class EditDataUtil {

    /**
     * Non-greedy and spelled exactly as replaceImageUrls writes the tag, so only that form is read
     * as a picture.
     */
    private static final Pattern IMAGE = Pattern.compile("<img src=\"(.*?)\"/>");

    /**
     * 发布用的内容
     */
    public static String getEditContent(RichTextEditor editor) {
        // A null map leaves every path as it is.
        return replaceImageUrls(editor, null);
    }

    /**
     * 草稿保存的内容，与发布内容同一格式
     */
    public static String getDraftContent(RichTextEditor editor) {
        return getEditContent(editor);
    }

    /**
     * Fills the editor from content in that format: each text in turn at the end of the current
     * field, each picture inserted after it; the count of its characters is set.
     */
    public static void setDraftContent(RichTextEditor editor, String content) {
        // Example: "ab<img src="p.jpg"/>cd" appends "ab", inserts p.jpg as a local picture because
        // it has no http prefix, then appends "cd".
        Matcher matcher = IMAGE.matcher(content);
        int start = 0;
        while (matcher.find()) {
            appendText(editor, content.substring(start, matcher.start()));
            editor.insertImage(matcher.group(1), 0, matcher.group(1).startsWith("http"));
            start = matcher.end();
        }
        appendText(editor, content.substring(start));
        // Only text counts, so pictures add nothing to the length.
        editor.setLength(getPlainText(editor).length());
    }

    private static void appendText(RichTextEditor editor, String text) {
        EditText editText = editor.getEditText();
        editText.append(text);
        // Moves the cursor to the end so the next picture is inserted after this text.
        editText.setSelection(editText.length());
    }

    public static boolean hasContent(String content) {
        // Whitespace-only content counts as empty.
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
            // An http prefix marks an uploaded picture; "/sdcard/a.jpg" is collected, an address
            // starting with http is not.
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
                // Example: with the map {"/sdcard/a.jpg": "u1"} that picture is written as <img
                // src="u1"/>, and paths missing from the map keep their own value.
                String url = imgUrlMap != null && imgUrlMap.containsKey(data.imagePath) ? imgUrlMap.get(data.imagePath) : data.imagePath;
                builder.append("<img src=\"").append(url).append("\"/>");
            }
        }
        return builder.toString();
    }
}
