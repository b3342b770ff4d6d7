/*
 * Describes one entry of the personal-centre menu: a display label, a numeric type code and a
 * drawable id. Its two getInfoOptions methods build fixed menu lists. The no-argument form returns
 * one flat list of thirteen entries, and the two-argument form returns one of three groups chosen
 * by isStu. The type code stays tied to the same icon across both forms, while the label can
 * differ.
 */
package com.zk.wangxiao.my.bean;

import com.zk.wangxiao.R;

import java.util.ArrayList;
import java.util.List;

public class InfoOptionBean {

    private String name;
    /**
     * Menu action code. Codes are not contiguous with list order, so callers should match on this
     * value rather than on position.
     */
    private Integer type;
    /**
     * Drawable resource id for the entry's icon.
     */
    private Integer resourceId;

    public InfoOptionBean(String name, Integer type, Integer resourceId) {
        this.name = name;
        this.type = type;
        this.resourceId = resourceId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public InfoOptionBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Builds a new list on every call in a fixed display order. Type 10 sits fourth, between codes
     * 2 and 3, so list index and type code do not line up.
     */
    public List<InfoOptionBean> getInfoOptions() {
        List<InfoOptionBean> list = new ArrayList<>();
        list.add(new InfoOptionBean("个人信息", 0, R.drawable.ic_my_m_1));
        list.add(new InfoOptionBean("缓存中心", 1, R.drawable.ic_my_m_2));
        list.add(new InfoOptionBean("已购课程", 2, R.drawable.ic_my_m_3));
        list.add(new InfoOptionBean("已下资料", 10, R.drawable.ic_my_m_11));
        list.add(new InfoOptionBean("收货地址", 3, R.drawable.ic_my_m_4));
        list.add(new InfoOptionBean("发票/收据", 4, R.drawable.ic_my_m_5));
        list.add(new InfoOptionBean("客服中心", 5, R.drawable.ic_my_m_6));
        list.add(new InfoOptionBean("问题反馈", 6, R.drawable.ic_my_m_7));
        list.add(new InfoOptionBean("帮助中心", 7, R.drawable.ic_my_m_8));
        list.add(new InfoOptionBean("班主任", 8, R.drawable.ic_my_m_9));
        list.add(new InfoOptionBean("关注的考试", 9, R.drawable.ic_my_m_10));
        list.add(new InfoOptionBean("关注公众号", 11, R.drawable.ic_my_m_12));
        list.add(new InfoOptionBean("我的预约", 12, R.drawable.ic_my_m_13));
        return list;
    }

    /**
     * Chooses a menu group by isStu. The value 1 gives eight entries, 2 gives four, and 3 gives
     * four or five. isNotHandle matters only in group 3.
     */
    public List<InfoOptionBean> getInfoOptions(int isStu, int isNotHandle) {
        List<InfoOptionBean> list = new ArrayList<>();
        switch (isStu) {
            case 1:
                list.add(new InfoOptionBean("已购课程", 2, R.drawable.ic_my_m_3));
                list.add(new InfoOptionBean("缓存中心", 1, R.drawable.ic_my_m_2));
                list.add(new InfoOptionBean("资料下载", 10, R.drawable.ic_my_m_11));
                list.add(new InfoOptionBean("直播预约", 12, R.drawable.ic_my_m_13));
                list.add(new InfoOptionBean("专属班主任", 8, R.drawable.ic_my_m_9));
                list.add(new InfoOptionBean("专属学管师", 13, R.drawable.ic_my_m_13_1));
                list.add(new InfoOptionBean("问题反馈", 6, R.drawable.ic_my_m_7));
                list.add(new InfoOptionBean("客服中心", 5, R.drawable.ic_my_m_6));
                break;
            case 2:
                list.add(new InfoOptionBean("个人信息", 0, R.drawable.ic_my_m_1));
                list.add(new InfoOptionBean("收货地址", 3, R.drawable.ic_my_m_4));
                list.add(new InfoOptionBean("发票/收据", 4, R.drawable.ic_my_m_5));
                list.add(new InfoOptionBean("关注的考试", 9, R.drawable.ic_my_m_10));
                break;
            case 3:
                list.add(new InfoOptionBean("关注公众号", 11, R.drawable.ic_my_m_12));
                list.add(new InfoOptionBean("售后申请", 14, R.drawable.ic_my_m_14));
                list.add(new InfoOptionBean("帮助中心", 7, R.drawable.ic_my_m_8));
                list.add(new InfoOptionBean("投诉建议", 15, R.drawable.ic_my_m_15));
                // The extra entry with type 16 is appended last and only when isNotHandle is
                // exactly 1, so any other value leaves group 3 with four entries.
                if (isNotHandle == 1) {
                    list.add(new InfoOptionBean("推荐专享", 16, R.drawable.ic_my_m_16));
                }
                break;
            // Any other isStu value returns an empty, non-null list.
            default:
                break;
        }
        return list;
    }


}
