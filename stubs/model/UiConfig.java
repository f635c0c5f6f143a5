// Stand-in for the UpdateAppUtils library; its dialog is not rebuilt.
package model;

public class UiConfig {
    public void setUiType(String uiType) { }

    public void setUpdateLogoImgRes(int res) { }

    public void setUpdateBtnBgRes(int res) { }

    public void setTitleTextColor(int color) { }

    public void setTitleTextSize(float size) { }

    public void setContentTextColor(int color) { }
}
