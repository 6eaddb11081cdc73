/*
 * Maps file paths and MIME types to each other and sorts files into coarse categories.
 * getMimeTypeFromPath extracts the extension with getFileExtension and looks it up in three steps:
 * the fixed lowercase table filled in the static block, then Android's MimeTypeMap, then a small
 * guess list. If all three miss, it falls back to application/octet-stream. The is*File checks and
 * getFileCategory all build on that lookup. getExtensionFromMimeType goes the other way, returning
 * a few fixed answers before asking MimeTypeMap.
 */
package com.example.commonlib.downloadUtil;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * MIME类型常量和处理工具类
 */
public class MimeTypeConstants {
    
    // 文档类
    public static final String PDF = "application/pdf";
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String XLS = "application/vnd.ms-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String TEXT_PLAIN = "text/plain";
    public static final String TEXT_HTML = "text/html";
    public static final String TEXT_CSS = "text/css";
    public static final String TEXT_CSV = "text/csv";
    
    // 图片类
    public static final String IMAGE_JPEG = "image/jpeg";
    public static final String IMAGE_PNG = "image/png";
    public static final String IMAGE_GIF = "image/gif";
    public static final String IMAGE_WEBP = "image/webp";
    public static final String IMAGE_BMP = "image/bmp";
    public static final String IMAGE_SVG = "image/svg+xml";
    
    // 压缩包类
    public static final String ZIP = "application/zip";
    public static final String RAR = "application/x-rar-compressed";
    public static final String TAR = "application/x-tar";
    public static final String GZIP = "application/gzip";
    public static final String SEVEN_ZIP = "application/x-7z-compressed";
    
    // 音频类
    public static final String AUDIO_MPEG = "audio/mpeg";
    public static final String AUDIO_OGG = "audio/ogg";
    public static final String AUDIO_WAV = "audio/wav";
    public static final String AUDIO_AAC = "audio/aac";
    public static final String AUDIO_FLAC = "audio/flac";
    public static final String AUDIO_MIDI = "audio/midi";
    
    // 视频类
    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_3GPP = "video/3gpp";
    public static final String VIDEO_AVI = "video/x-msvideo";
    public static final String VIDEO_MPEG = "video/mpeg";
    public static final String VIDEO_WEBM = "video/webm";
    public static final String VIDEO_QUICKTIME = "video/quicktime";
    
    // 其他常见类型
    public static final String JSON = "application/json";
    public static final String XML = "application/xml";
    public static final String V_CARD = "text/vcard";
    public static final String ICALENDAR = "text/calendar";

    /**
     * This generic binary type is the result whenever no lookup step recognises a path, so
     * getMimeTypeFromPath never returns null.
     */
    public static final String OCTET_STREAM = "application/octet-stream";
    
    // 扩展名到MIME类型的映射
    private static final Map<String, String> EXTENSION_TO_MIME_MAP = new HashMap<>();
    
    static {
        // 图片
        EXTENSION_TO_MIME_MAP.put("jpg", IMAGE_JPEG);
        // Several extensions can share a type, as jpg and jpeg do here. Keys must stay lowercase
        // and without a dot, because lookups lowercase the extension first.
        EXTENSION_TO_MIME_MAP.put("jpeg", IMAGE_JPEG);
        EXTENSION_TO_MIME_MAP.put("png", IMAGE_PNG);
        EXTENSION_TO_MIME_MAP.put("gif", IMAGE_GIF);
        EXTENSION_TO_MIME_MAP.put("webp", IMAGE_WEBP);
        EXTENSION_TO_MIME_MAP.put("bmp", IMAGE_BMP);
        EXTENSION_TO_MIME_MAP.put("svg", IMAGE_SVG);
        
        // 文档
        EXTENSION_TO_MIME_MAP.put("pdf", PDF);
        EXTENSION_TO_MIME_MAP.put("txt", TEXT_PLAIN);
        EXTENSION_TO_MIME_MAP.put("html", TEXT_HTML);
        EXTENSION_TO_MIME_MAP.put("htm", TEXT_HTML);
        EXTENSION_TO_MIME_MAP.put("css", TEXT_CSS);
        EXTENSION_TO_MIME_MAP.put("csv", TEXT_CSV);
        
        // Office文档
        EXTENSION_TO_MIME_MAP.put("doc", DOC);
        EXTENSION_TO_MIME_MAP.put("docx", DOCX);
        EXTENSION_TO_MIME_MAP.put("xls", XLS);
        EXTENSION_TO_MIME_MAP.put("xlsx", XLSX);
        EXTENSION_TO_MIME_MAP.put("ppt", PPT);
        EXTENSION_TO_MIME_MAP.put("pptx", PPTX);
        
        // 压缩包
        EXTENSION_TO_MIME_MAP.put("zip", ZIP);
        EXTENSION_TO_MIME_MAP.put("rar", RAR);
        EXTENSION_TO_MIME_MAP.put("tar", TAR);
        // Only the last extension counts, so archive.tar.gz resolves through gz to
        // application/gzip rather than to tar.
        EXTENSION_TO_MIME_MAP.put("gz", GZIP);
        EXTENSION_TO_MIME_MAP.put("7z", SEVEN_ZIP);
        
        // 音频
        EXTENSION_TO_MIME_MAP.put("mp3", AUDIO_MPEG);
        EXTENSION_TO_MIME_MAP.put("ogg", AUDIO_OGG);
        EXTENSION_TO_MIME_MAP.put("wav", AUDIO_WAV);
        EXTENSION_TO_MIME_MAP.put("aac", AUDIO_AAC);
        EXTENSION_TO_MIME_MAP.put("flac", AUDIO_FLAC);
        EXTENSION_TO_MIME_MAP.put("mid", AUDIO_MIDI);
        EXTENSION_TO_MIME_MAP.put("midi", AUDIO_MIDI);
        
        // 视频
        EXTENSION_TO_MIME_MAP.put("mp4", VIDEO_MP4);
        EXTENSION_TO_MIME_MAP.put("3gp", VIDEO_3GPP);
        EXTENSION_TO_MIME_MAP.put("avi", VIDEO_AVI);
        EXTENSION_TO_MIME_MAP.put("mpeg", VIDEO_MPEG);
        EXTENSION_TO_MIME_MAP.put("mpg", VIDEO_MPEG);
        EXTENSION_TO_MIME_MAP.put("webm", VIDEO_WEBM);
        EXTENSION_TO_MIME_MAP.put("mov", VIDEO_QUICKTIME);
        
        // 其他
        EXTENSION_TO_MIME_MAP.put("json", JSON);
        EXTENSION_TO_MIME_MAP.put("xml", XML);
        EXTENSION_TO_MIME_MAP.put("vcf", V_CARD);
        EXTENSION_TO_MIME_MAP.put("ics", ICALENDAR);
    }

    
    /**
     * 根据文件路径获取MIME类型
     * @param filePath 文件路径
     * @return MIME类型
     */
    public static String getMimeTypeFromPath(String filePath) {
        // Null or empty paths short-circuit to the generic type without touching any lookup.
        if (filePath == null || filePath.isEmpty()) {
            return OCTET_STREAM;
        }
        
        // 获取文件扩展名
        String extension = getFileExtension(filePath);
        // An empty extension covers paths with no dot, a dot only in a directory name, or a
        // trailing dot such as "name."; all of these map to the generic type.
        if (extension.isEmpty()) {
            return OCTET_STREAM;
        }
        
        // 首先尝试从预定义映射中获取
        String mimeType = EXTENSION_TO_MIME_MAP.get(extension.toLowerCase());
        // The local table wins over MimeTypeMap, so entries here override the platform's answer.
        // For example, PHOTO.JPG lowercases to jpg and returns image/jpeg without reaching the
        // platform.
        if (mimeType != null) {
            return mimeType;
        }
        
        // 尝试使用MimeTypeMap
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // MimeTypeMap yields null for extensions it doesn't know, which lets the guess list run
        // next.
        if (mimeType != null) {
            return mimeType;
        }
        
        // 如果都找不到，尝试根据常见模式猜测
        mimeType = guessMimeTypeFromExtension(extension);
        // The guess list is reached only when both tables miss, so it can't change a type that
        // either of them already knows.
        if (mimeType != null) {
            return mimeType;
        }

        return OCTET_STREAM;
    }
    
    /**
     * 根据MIME类型获取文件扩展名
     * @param mimeType MIME类型
     * @return 文件扩展名（不含点）
     */
    public static String getExtensionFromMimeType(String mimeType) {
        // Null maps to an empty string, which is also the answer for any type that neither the
        // switch nor MimeTypeMap knows.
        if (mimeType == null) {
            return "";
        }
        
        // 常见MIME类型到扩展名的映射
        switch (mimeType) {
            // Matching is exact, case-sensitive string equality. These fixed cases pin the
            // extension chosen for a type: image/jpeg always gives jpg, whatever MimeTypeMap would
            // return.
            case DOCX: return "docx";
            case XLSX: return "xlsx";
            case PPTX: return "pptx";
            case IMAGE_JPEG: return "jpg";
            case AUDIO_MPEG: return "mp3";
            case VIDEO_MP4: return "mp4";
            default:
                // 尝试使用MimeTypeMap
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                return extension != null ? extension : "";
        }
    }
    
    /**
     * 获取文件扩展名
     * @param filePath 文件路径
     * @return 扩展名（不含点）
     */
    public static String getFileExtension(String filePath) {
        if (filePath == null || filePath.lastIndexOf(".") == -1) {
            return "";
        }
        
        int lastDotIndex = filePath.lastIndexOf(".");
        // Both slash kinds are considered, so Windows-style separators also mark where the file
        // name begins.
        int lastSlashIndex = Math.max(filePath.lastIndexOf("/"), filePath.lastIndexOf("\\"));
        
        // A dot at or before the last separator belongs to a directory. For example,
        // /data/app.v2/readme has its only dot before the final slash, so the result is empty.
        if (lastDotIndex <= lastSlashIndex) {
            return "";
        }
        
        // Returns the text after the last dot in its original case; lookups lowercase it
        // themselves. For notes.TXT this gives TXT.
        return filePath.substring(lastDotIndex + 1);
    }
    
    /**
     * 判断是否为图片文件
     */
    public static boolean isImageFile(String filePath) {
        String mimeType = getMimeTypeFromPath(filePath);
        // Unknown extensions resolve to application/octet-stream, so they never count as images;
        // the same holds for the video and audio checks below.
        return mimeType != null && mimeType.startsWith("image/");
    }
    
    /**
     * 判断是否为视频文件
     */
    public static boolean isVideoFile(String filePath) {
        String mimeType = getMimeTypeFromPath(filePath);
        return mimeType != null && mimeType.startsWith("video/");
    }
    
    /**
     * 判断是否为音频文件
     */
    public static boolean isAudioFile(String filePath) {
        String mimeType = getMimeTypeFromPath(filePath);
        return mimeType != null && mimeType.startsWith("audio/");
    }
    
    /**
     * 判断是否为文档文件
     */
    public static boolean isDocumentFile(String filePath) {
        String mimeType = getMimeTypeFromPath(filePath);
        if (mimeType == null) {
            return false;
        }
        
        // Any text/ type counts as a document, so csv, html, css, vCard and calendar files
        // qualify. application/json and application/xml do not.
        return mimeType.startsWith("text/") ||
               mimeType.equals(PDF) ||
               mimeType.startsWith("application/vnd.ms-") ||
               mimeType.startsWith("application/vnd.openxmlformats-") ||
               mimeType.startsWith("application/msword") ||
               mimeType.startsWith("application/vnd.ms-excel") ||
               mimeType.startsWith("application/vnd.ms-powerpoint");
    }
    
    /**
     * 判断是否为压缩文件
     */
    public static boolean isArchiveFile(String filePath) {
        String mimeType = getMimeTypeFromPath(filePath);
        // && binds tighter than ||, so each of the last two lines is one combined test: an
        // application/x- type whose name also contains "compress" or "archive", such as one ending
        // in -compressed that MimeTypeMap supplies.
        return mimeType != null && (
            mimeType.equals(ZIP) ||
            mimeType.equals(RAR) ||
            mimeType.equals(TAR) ||
            mimeType.equals(GZIP) ||
            mimeType.equals(SEVEN_ZIP) ||
            mimeType.startsWith("application/x-") && mimeType.contains("compress") ||
            mimeType.startsWith("application/x-") && mimeType.contains("archive")
        );
    }
    
    /**
     * 获取文件类型描述
     */
    public static String getFileCategory(String filePath) {
        // Checks run in this order and the first match wins; each check repeats the full path
        // lookup. An .svg path yields image/svg+xml and is reported as 图像, while report.json
        // matches nothing and falls through to 其他.
        if (isImageFile(filePath)) {
            return "图像";
        } else if (isVideoFile(filePath)) {
            return "视频";
        } else if (isAudioFile(filePath)) {
            return "音频";
        } else if (isDocumentFile(filePath)) {
            return "文档";
        } else if (isArchiveFile(filePath)) {
            return "压缩文件";
        } else {
            return "其他";
        }
    }
    
    /**
     * 根据常见扩展名猜测MIME类型
     */
    private static String guessMimeTypeFromExtension(String extension) {
        // Case is ignored here as well. Source and config files such as .java, .py or .ini are
        // treated as plain text. Returning null for any other extension makes getMimeTypeFromPath
        // use application/octet-stream.
        switch (extension.toLowerCase()) {
            case "md":
            case "log":
            case "ini":
            case "conf":
            case "properties":
            case "sql":
            case "java":
            case "kt":
            case "cpp":
            case "c":
            case "h":
            case "py":
            case "php":
                return TEXT_PLAIN;
            case "js":
                return "application/javascript";
            case "ts":
                return "application/typescript";
            default:
                return null;
        }
    }

}
