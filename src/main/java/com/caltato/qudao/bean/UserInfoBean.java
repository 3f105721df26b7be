/*
 * Holds one user's profile reply. DataBean carries the profile text fields, the relationship
 * flags, the IM token, two level lists built from LevelBean, and the album as AlbumBean entries;
 * LevelListBean reuses LevelBean for its own lists. Only friend has a setter, so it is the one
 * value callers can change after reading.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String userNick;
        private String userAvatar;
        private String userVideo;
        /**
         * Gender, height, income and the like all arrive as strings, so numeric checks or
         * comparisons need parsing by the caller.
         */
        private String userGender;
        private String userBirthday;
        private String userHeight;
        private String monthlyIncome;
        private String userJob;
        private String userEducation;
        private String maritalStatus;
        private String hometown;
        private String userSignature;
        private String userTags;
        private String friendRemark;
        /**
         * Online status is a string here, as in OnlineStatusListBean.
         */
        private String onlineStatus;
        private String imToken;
        /**
         * VIP level as an int; it reads 0 when the reply omits it.
         */
        private int vipLevel;
        /**
         * These boolean flags read false whenever the reply leaves them out, so a missing flag
         * cannot be told apart from a false one.
         */
        private boolean followed;
        private boolean blocked;
        private boolean friend;
        private boolean real;
        private boolean face;
        private boolean hideWealth;
        /**
         * Wealth and charm levels each come as a list of LevelBean rather than one value; either
         * list is null when absent.
         */
        private List<LevelBean> levelWealth;
        private List<LevelBean> levelCharm;
        /**
         * Album entries, each holding only an image address.
         */
        private List<AlbumBean> appUsersAlbumsDOList;

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserVideo() {
            return userVideo;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getUserHeight() {
            return userHeight;
        }

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public String getUserJob() {
            return userJob;
        }

        public String getUserEducation() {
            return userEducation;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getHometown() {
            return hometown;
        }

        public String getUserSignature() {
            return userSignature;
        }

        public String getUserTags() {
            return userTags;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public String getImToken() {
            return imToken;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public boolean isFriend() {
            return friend;
        }

        /**
         * Only assigns the field on this object; nothing is sent anywhere.
         */
        public void setFriend(boolean friend) {
            this.friend = friend;
        }

        public boolean isReal() {
            return real;
        }

        public boolean isFace() {
            return face;
        }

        public boolean isHideWealth() {
            return hideWealth;
        }

        public List<LevelBean> getLevelWealth() {
            return levelWealth;
        }

        public List<LevelBean> getLevelCharm() {
            return levelCharm;
        }

        public List<AlbumBean> getAppUsersAlbumsDOList() {
            return appUsersAlbumsDOList;
        }
    }

    /**
     * One level entry. The same level has a title for each gender, and the caller picks titleBoy
     * or titleGirl.
     */
    public static class LevelBean {
        private int level;
        private String titleBoy;
        private String titleGirl;

        public int getLevel() {
            return level;
        }

        public String getTitleBoy() {
            return titleBoy;
        }

        public String getTitleGirl() {
            return titleGirl;
        }
    }

    public static class AlbumBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
