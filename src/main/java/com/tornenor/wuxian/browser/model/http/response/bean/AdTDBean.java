/*
 * Plain data holder for one response entry: a list of asset strings, a click string, a text and an
 * integer type, each reached only through its getter and setter.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import java.util.List;

public class AdTDBean {
    private List<String> assets;
    private String click;
    private String text;
    private int type;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<String> getAssets() {
        return assets;
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return text;
    }

    public int getType(){
        return type;
    }

    public void setAssets(List<String> assets){
        this.assets = assets;
    }

    public String getClick() {
        return click;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
