/*
 * Holds one parsed response of this kind: it extends BaseResult and adds a single public data
 * field. That field wraps one FxsInfo record together with a list of entries typed as
 * ZhiboMessageListResult.Data, so both arrive in one object. Every FxsInfo field except img is a
 * plain String with a matching getter and setter, including ones named like times, counts and ids.
 * No value is parsed or checked here.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

public class ZhiboInfoResult  extends BaseResult{

    /**
     * Public and null until something assigns it, so callers must check it before reaching jo or
     * ja through it.
     */
    public Data data;

    /**
     * Inner (non-static) class, so creating one directly in Java needs an enclosing
     * ZhiboInfoResult, as in result.new Data().
     */
    public class Data {

        private FxsInfo jo;
        /**
         * Reuses the entry type of ZhiboMessageListResult, so a change to that class changes what
         * this list holds.
         */
        private List<ZhiboMessageListResult.Data> ja;

        public FxsInfo getJo() {
            return jo;
        }

        public void setJo(FxsInfo jo) {
            this.jo = jo;
        }

        public List<ZhiboMessageListResult.Data> getJa() {
            return ja;
        }

        public void setJa(List<ZhiboMessageListResult.Data> ja) {
            this.ja = ja;
        }


    }

    /**
     * Also an inner class tied to an enclosing ZhiboInfoResult; it only holds fields with
     * accessors and has no logic.
     */
    public class FxsInfo {

        /**
         * Kept as raw text; no date parsing or formatting happens in this class.
         */
        private String create_time;
        private String status;
        private String alabel;
        private String analyst_name;
        private String asignature;
        /**
         * The only field here that is not a String; its type comes from CommonResult.
         */
        private CommonResult.Image img;
        private String analyst_id;
        private String aremarks;
        private String roomid;
        private String name;
        private String integral;
        private String id;
        private String remarks;
        private String week;

        public String getAsignature() {
            return asignature;
        }

        public void setAsignature(String asignature) {
            this.asignature = asignature;
        }

        public String getAnalyst_name() {
            return analyst_name;
        }

        public void setAnalyst_name(String analyst_name) {
            this.analyst_name = analyst_name;
        }

        public String getAnalyst_id() {
            return analyst_id;
        }

        public void setAnalyst_id(String analyst_id) {
            this.analyst_id = analyst_id;
        }

        public String getAremarks() {
            return aremarks;
        }

        public void setAremarks(String aremarks) {
            this.aremarks = aremarks;
        }

        public String getAlabel() {
            return alabel;
        }

        public void setAlabel(String alabel) {
            this.alabel = alabel;
        }

        public CommonResult.Image getImg() {
            return img;
        }

        public void setImg(CommonResult.Image img) {
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


    }
}
