/*
 * Describes one file to upload, as a File or raw bytes, with preset name and filename defaults.
 */
package yc.com.rthttplibrary.bean;

import java.io.File;

/**
 * 功能描述：上传文件的bean描述信息
 */
public class UpFileInfo {
    public File file;//文件体
    //上传文件的文件名对应的描述，一般是name
    public String name = "name";
    //上传文件的名称
    public String filename = "filename";
    //二进制的文件体
    public byte[] buffer;
}
