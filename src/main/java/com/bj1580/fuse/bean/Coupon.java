/*
 * Models one coupon: id, type name, validity strings, amount, status, restriction text and order
 * type. It also carries a local selection flag. Two getters shape values for display, and the
 * status enum carries a readable label for each state.
 */
package com.bj1580.fuse.bean;

import android.text.TextUtils;

import java.io.Serializable;

/** 优惠券实体类
 * 状态值都有中文描述
 */
public class Coupon implements Serializable{
    private Long id;
    private String magicTicketTypeName;
    private String startAt;
    private String expireAt;
    private Double value;
    private TicketStatus magicTicketStatus;
    private String restictConditionDescription;
    private OrderAndCouponType magicTicketType;

    /**
     * Only setChecked and isChecked touch this flag. It holds selection state and comes with no
     * data of its own.
     */
    private boolean isChecked;


    public enum TicketStatus {
        UNEXPIRED("未到期"),
        ENABLE("可使用"),
        USED("已使用"),
        EXPIRED("已过期"),
        DISABLE("不可用")
        ;

        /**
         * Each constant's label is fixed by its constructor argument. Display code can read
         * status.description instead of mapping the constants itself.
         */
        public String description;

        private TicketStatus(String description) {
            this.description = description;
        }
    }

    public TicketStatus getMagicTicketStatus() {
        return magicTicketStatus;
    }

    public OrderAndCouponType getMagicTicketType() {
        return magicTicketType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        // Both null and an empty name come back as "", so callers can show the result without a
        // null check.
        return TextUtils.isEmpty(magicTicketTypeName) ? "" : magicTicketTypeName;
    }

    public void setName(String magicTicketTypeName) {
        this.magicTicketTypeName = magicTicketTypeName;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public Double getValue() {
        return value;
    }


    public String getValueStr() {
        // For a whole-number amount, the fraction is dropped, for example 50.0 gives "50". Any
        // other value keeps its decimals, for example 12.5 gives "12.5". A null amount yields
        // "0.0".
        if (value != null && value % 1 == 0) {
            return String.format("%.0f",value);
        } else  {
            return String.valueOf(value == null ? 0.0 : value );
        }
    }

    public String getRestictConditionDescription() {
        return restictConditionDescription;
    }
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
