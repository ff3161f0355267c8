/*
 * Describes one image group for the picture browser: a title, a name, a cover image, an image
 * count, and a list of images, each tagged with a room type name.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Tips: 图片浏览
 */
public class HotelImageBean implements Serializable {

    private Object TitleName;
    private String Name;
    private String FirstImg;
    /**
     * Set on its own; nothing here keeps it equal to listImage.size().
     */
    private int ImgCount;
    private List<ListImageBean> listImage;

    public Object getTitleName() {
        return TitleName;
    }

    public void setTitleName(Object TitleName) {
        this.TitleName = TitleName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFirstImg() {
        return FirstImg;
    }

    public void setFirstImg(String FirstImg) {
        this.FirstImg = FirstImg;
    }

    public int getImgCount() {
        return ImgCount;
    }

    public void setImgCount(int ImgCount) {
        this.ImgCount = ImgCount;
    }

    public List<ListImageBean> getListImage() {
        return listImage;
    }

    public void setListImage(List<ListImageBean> listImage) {
        this.listImage = listImage;
    }

    /**
     * Static nested, unlike the inner classes of the other beans, so new
     * HotelImageBean.ListImageBean() works without an outer instance.
     */
    public static class ListImageBean implements Serializable {
        /**
         * RoomTypeName : 客房/Guestroom
         * ImageUrl : 两个图片地址，以 | 分隔
         */

        private String RoomTypeName;
        /**
         * String.split takes a regular expression, so the separator must be escaped:
         * "a|b".split("\\|") gives ["a", "b"], while split("|") splits between every character.
         */
        private String ImageUrl;

        public String getRoomTypeName() {
            return RoomTypeName;
        }

        public void setRoomTypeName(String RoomTypeName) {
            this.RoomTypeName = RoomTypeName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
