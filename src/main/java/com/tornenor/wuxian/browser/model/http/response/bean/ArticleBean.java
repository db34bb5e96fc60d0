/*
 * Holds one news article as read from a response: identity and text fields, media and image data,
 * counters, video details and a local readed flag. Most members are plain accessors; getHas_video
 * derives its answer from video_id as well as has_video, and getSource_url builds a detail link
 * from uuid. List getters hand back the stored lists themselves, so a caller that changes one
 * changes the bean. The class implements Serializable, so instances can be passed where that
 * interface is required.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticleBean implements Serializable {

    private String uuid;
    private String keywords;
    private String title;
    @SerializedName("abstract")
    private String abstractX;
    private String tag;
    private String media_uuid;
    private String media_name;
    private long published_at;
    private int comment;
    private int bury;
    private int digg;
    private ArticleImageBean image;
    /**
     * This is the stored flag only; getHas_video can report 1 even when it is 0, so read it
     * through that getter.
     */
    private int has_video;
    /**
     * A non-empty video_id alone is enough for the article to count as having video.
     */
    private String video_id;
    private double video_duration;
    private int video_watch_count;
    private long rec_time;
    private boolean readed;
    private int favor;
    private int favor_time;
    private String content;
    private String meida_uuid;
    private String meida_name;
    private ArticleMediaBean media_info;
    /**
     * The five image lists are independent; no getter falls back from one list to another when it
     * is null or empty.
     */
    private List<ArticleImageBean> thumb_image_list;
    private List<ArticleImageBean> detail_image_list;
    private List<ArticleImageBean> webp_thumb_image_list;
    private List<ArticleImageBean> webp_detail_image_list;
    private List<ArticleImageBean> image_list;

    public String getAbstractX() {
        return abstractX;
    }

    public int getBury() {
        return bury;
    }

    public int getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public List<ArticleImageBean> getDetail_image_list() {
        return detail_image_list;
    }

    public int getDigg() {
        return digg;
    }

    public int getFavor() {
        return favor;
    }

    public int getFavor_time() {
        return favor_time;
    }

    /**
     * Returns 1 whenever video_id is neither null nor empty, whatever has_video holds; otherwise
     * returns has_video. Example: video_id v1 with has_video 0 gives 1; an empty video_id with
     * has_video 0 gives 0.
     */
    public int getHas_video() {
        // The null check comes first, so equals is never called on a null video_id.
        if (video_id != null && !video_id.equals("")) {
            return 1;
        }
        return has_video;
    }

    public ArticleImageBean getImage() {
        return image;
    }

    public List<ArticleImageBean> getImage_list() {
        return image_list;
    }

    public String getKeywords() {
        return keywords;
    }

    public ArticleMediaBean getMedia_info() {
        return media_info;
    }

    public String getMedia_name() {
        return media_name;
    }

    public String getMedia_uuid() {
        return media_uuid;
    }

    public long getPublished_at() {
        return published_at;
    }

    public long getRec_time() {
        return rec_time;
    }

    /**
     * Appends uuid to a fixed prefix; a null uuid is appended as the text null.
     */
    public String getSource_url() {
        return "http://news.example/newsDetail/" + this.uuid;
    }

    public String getTag() {
        return tag;
    }

    public List<ArticleImageBean> getThumb_image_list() {
        return thumb_image_list;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public double getVideo_duration() {
        return video_duration;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getVideo_watch_count() {
        return video_watch_count;
    }

    public List<ArticleImageBean> getWebp_detail_image_list() {
        return webp_detail_image_list;
    }

    public List<ArticleImageBean> getWebp_thumb_image_list() {
        return webp_thumb_image_list;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setBury(int bury) {
        this.bury = bury;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetail_image_list(List<ArticleImageBean> detail_image_list) {
        this.detail_image_list = detail_image_list;
    }

    public void setDigg(int digg) {
        this.digg = digg;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public void setFavor_time(int favor_time) {
        this.favor_time = favor_time;
    }

    /**
     * Stores the flag only; a non-empty video_id still makes getHas_video return 1.
     */
    public void setHas_video(int has_video) {
        this.has_video = has_video;
    }

    public void setImage(ArticleImageBean image) {
        this.image = image;
    }

    public void setImage_list(List<ArticleImageBean> image_list) {
        this.image_list = image_list;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMedia_info(ArticleMediaBean media_info) {
        this.media_info = media_info;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public void setMedia_uuid(String media_uuid) {
        this.media_uuid = media_uuid;
    }

    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }

    /**
     * No other method of this class changes readed.
     */
    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public void setRec_time(long rec_time) {
        this.rec_time = rec_time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumb_image_list(List<ArticleImageBean> thumb_image_list) {
        this.thumb_image_list = thumb_image_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_duration(double video_duration) {
        this.video_duration = video_duration;
    }

    /**
     * A non-empty id makes getHas_video return 1 from then on, until video_id is set to null or
     * empty.
     */
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_watch_count(int video_watch_count) {
        this.video_watch_count = video_watch_count;
    }

    public void setWebp_detail_image_list(List<ArticleImageBean> webp_detail_image_list) {
        this.webp_detail_image_list = webp_detail_image_list;
    }

    public void setWebp_thumb_image_list(List<ArticleImageBean> webp_thumb_image_list) {
        this.webp_thumb_image_list = webp_thumb_image_list;
    }

    /**
     * Prints the raw has_video field, not the value getHas_video derives, and leaves out
     * favor_time, meida_uuid and meida_name.
     */
    @Override
    public String toString() {
        return "ArticleBean{" +
                "uuid='" + uuid + '\'' +
                ", keywords='" + keywords + '\'' +
                ", title='" + title + '\'' +
                ", abstractX='" + abstractX + '\'' +
                ", tag='" + tag + '\'' +
                ", media_uuid='" + media_uuid + '\'' +
                ", media_name='" + media_name + '\'' +
                ", published_at=" + published_at +
                ", comment=" + comment +
                ", bury=" + bury +
                ", digg=" + digg +
                ", image=" + image +
                ", has_video=" + has_video +
                ", video_id='" + video_id + '\'' +
                ", video_duration=" + video_duration +
                ", video_watch_count=" + video_watch_count +
                ", rec_time=" + rec_time +
                ", image_list=" + image_list +
                ", readed=" + readed +
                ", favor=" + favor +
                ", content='" + content + '\'' +
                ", media_info=" + media_info +
                ", thumb_image_list=" + thumb_image_list +
                ", detail_image_list=" + detail_image_list +
                ", webp_thumb_image_list=" + webp_thumb_image_list +
                ", webp_detail_image_list=" + webp_detail_image_list +
                '}';
    }
}
