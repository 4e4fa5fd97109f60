/*
 * Mutable holder for one news item. Ids, headline, counts, URLs and text are all strings,
 * alongside an in-memory Bitmap, a nested list of further News items and an adddisplay flag.
 * Counts such as likes, views and comment_count stay strings, so callers must parse them before
 * doing arithmetic. toString includes only newsid and headline.
 */
package com.news.vokal.model;

import android.graphics.Bitmap;

import java.util.List;

public class News {
    public String newsid;
    public String headline;
    public String datetime;
    public String likes;
    public String dislikes_count;
    public String views;
    public String image_url;
    public String flag_count;
    public String share_count;
    public String reporterName;
    /**
     * Has a setter but no getter, so it is read through the public field.
     */
    public String news_location;
    public String comment_count;
    public String type;
    public String status;
    public String detailed_news_url;
    /**
     * Held in memory only; nothing in this class loads, scales or recycles it.
     */
    public Bitmap bitmap;
    public String discription;
    public String video_url;
    /**
     * Has a setter but no getter, so it is read through the public field.
     */
    public String audiourl;
    public String imageType;
    /**
     * A News can carry a list of other News items, so the same class serves both levels. It has no
     * accessors.
     */
    public List<News> list;
    /**
     * Read with isAdddisplay and written with setAdddisplay, and false until set.
     */
    public boolean adddisplay;

    public String getComment_count() {
        return comment_count;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDetailed_news_url() {
        return detailed_news_url;
    }

    public String getDiscription() {
        return discription;
    }

    public String getDislikes_count() {
        return dislikes_count;
    }

    public String getFlag_count() {
        return flag_count;
    }

    public String getHeadline() {
        return headline;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLikes() {
        return likes;
    }

    public String getNewsid() {
        return newsid;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }


    public String getViews() {
        return views;
    }

    public void setAdddisplay(boolean adddisplay) {
        this.adddisplay = adddisplay;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDetailed_news_url(String detailed_news_url) {
        this.detailed_news_url = detailed_news_url;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setDislikes_count(String dislikes_count) {
        this.dislikes_count = dislikes_count;
    }

    public void setFlag_count(String flag_count) {
        this.flag_count = flag_count;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setNews_location(String news_location) {
        this.news_location = news_location;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public boolean isAdddisplay() {
        return adddisplay;
    }

    @Override
    public String toString() {
        // Example: newsid 42 with headline Rain gives adapterNewsList{newsid='42',
        // headline='Rain'}. A null field prints as null, and all other fields are left out.
        return new StringBuilder("adapterNewsList{").
                append("newsid='").
                append(newsid).
                append('\'').
                append(", headline='").
                append(headline).
                append('\'').
                append('}').
                toString();
    }
}
