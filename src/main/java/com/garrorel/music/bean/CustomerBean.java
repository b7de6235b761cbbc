/*
 * Holds a phone string and a list of nested image records, each carrying an image string with its
 * height, width, index and startY values; the outer bean stores and returns the list reference it
 * was given, so getImg returns null until setImg is called.
 */
package com.garrorel.music.bean;

import java.util.List;

public class CustomerBean {
    private String phone;
    private List<CustomerImgBean> img;

    public List<CustomerImgBean> getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public void setImg(List<CustomerImgBean> img) {
        this.img = img;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Plain record for one image entry; its four int fields start at 0 and img at null until their
     * setters run, and nothing here checks that height or width are positive.
     */
    public static class CustomerImgBean {
        private int height;
        private String img;
        private int index;
        private int startY;
        private int width;

        public int getHeight() {
            return this.height;
        }

        public String getImg() {
            return this.img;
        }

        public int getIndex() {
            return this.index;
        }

        public int getStartY() {
            return this.startY;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setStartY(int startY) {
            this.startY = startY;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
