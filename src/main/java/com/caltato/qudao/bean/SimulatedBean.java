package com.caltato.qudao.bean;

/**
 * A simulated-chat scene: its background text and the target line.
 */
public class SimulatedBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String background;
        private String target;

        public String getBackground() {
            return background;
        }

        public String getTarget() {
            return target;
        }
    }
}
