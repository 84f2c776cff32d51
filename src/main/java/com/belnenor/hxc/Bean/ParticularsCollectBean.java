package com.belnenor.hxc.Bean;

/**
 * 收藏 (user/insertCollect): data is the new collection id
 */
public class ParticularsCollectBean {

    private boolean status;
    /**
     * Belongs in ParticularsBean's collectId, where 0 means not collected.
     */
    private int data;

    public boolean isStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}
