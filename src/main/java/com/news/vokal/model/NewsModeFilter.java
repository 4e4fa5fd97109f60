/*
 * Holds one news item as fifteen public String fields, with a getter and setter for each. The
 * counts (comments, likes, dislikes, flags, shares, views) and the timestamp are kept as text,
 * like the URLs. The constructor takes every field as an argument, so a new instance starts with
 * all fields null and is filled through the setters or by direct assignment. Because the fields
 * are public, direct writes and the setters change the same value.
 */
package com.news.vokal.model;

public class NewsModeFilter {



     // The arguments are not stored; the fields are filled through the setters.
     public NewsModeFilter(String audiourl, String comment_count, String datetime, String detailed_news_url, String discription,
                           String dislikes_count, String flag_count, String headline, String image_url, String likes,
                           String news_location, String newsid, String share_count, String video_url, String views) {
     }

     /**
      * Each getter returns the field as it stands, which is null if neither its setter nor a
      * direct assignment has run since construction.
      */
     public String getAudiourl() {
          return audiourl;
     }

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

     public String getImage_url() {
          return image_url;
     }

     public String getLikes() {
          return likes;
     }

     public String getNews_location() {
          return news_location;
     }

     public String getNewsid() {
          return newsid;
     }

     public String getShare_count() {
          return share_count;
     }

     public String getVideo_url() {
          return video_url;
     }

     public String getViews() {
          return views;
     }

     /**
      * Setters store the given reference without checks, so null, empty or non-numeric text for
      * the count fields is accepted and reaches any caller that parses it.
      */
     public void setAudiourl(String audiourl) {
          this.audiourl = audiourl;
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

     public void setShare_count(String share_count) {
          this.share_count = share_count;
     }

     public void setVideo_url(String video_url) {
          this.video_url = video_url;
     }

     public void setViews(String views) {
          this.views = views;
     }

     /**
      * These fields are declared after the methods but start as null before any constructor body
      * runs, as with any Java field that has no initialiser. Readers of likes, views and the other
      * counts must parse the text themselves.
      */
     public String audiourl;
     public String comment_count;
     public String datetime;
     public String detailed_news_url;
     public String discription;
     public String dislikes_count;
     public String flag_count;
     public String headline;
     public String image_url;
     public String likes;
     public String news_location;
     public String newsid;
     public String share_count;
     public String video_url;
     public String views;



}
