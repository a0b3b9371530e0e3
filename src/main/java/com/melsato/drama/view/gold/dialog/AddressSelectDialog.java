/*
 * Bottom-anchored picker that walks an address hierarchy of four levels (province, city, area,
 * street) one list at a time. The dialog loads no data itself: each step calls listener.onSelected
 * with the parent code of the level now shown, or the literal "province" for the top. The host
 * answers by passing that level's entries to updateList, which marks the entry whose code matches
 * currentCode. The tap handlers, the tab clicks and restoreSelection all share level, the four
 * code/name pairs, selectedCode and currentCode. Picking a street reports the "·"-joined names and
 * codes through onFinished and closes the dialog.
 */
package com.melsato.drama.view.gold.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melsato.drama.R;
import com.melsato.drama.bean.AddressLinkageListBean;
import com.melsato.drama.databinding.ItemCheckAddressListBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import dialog.BaseDialog;

public class AddressSelectDialog extends BaseDialog {
    private Context context;
    private AddressSelectListener listener;

    private TextView provinceView;
    private TextView cityView;
    private TextView areaView;
    private TextView streetView;
    private TextView selectTypeView;

    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String streetCode;
    /**
     * Parent code whose children are listed at the moment; this is what the tap handler and
     * restoreSelection send to onSelected.
     */
    private String selectedCode;
    /**
     * Code of the entry at the current level that updateList should mark when the next list
     * arrives.
     */
    private String currentCode;

    private String provinceName;
    private String cityName;
    private String areaName;
    private String streetName;

    /**
     * 0 province, 1 city, 2 area, 3 street; decides what a list tap fills in and which title
     * updateTitle shows.
     */
    private int level = 0;
    /**
     * Saved "·"-separated values from setCodes and setNames; only restoreSelection reads them.
     */
    private String codesText;
    private String namesText;

    private AddressAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        context = getContext();

        // Tapping outside does not close the dialog; the close icon and a finished street pick
        // call dismiss.
        setOutsideCancelable(false);
        setGravity(Gravity.BOTTOM);
        setAnimationStyle(R.style.AnimUp);
        setWindowSize(FrameLayout.LayoutParams.MATCH_PARENT, 0);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        provinceView = findViewById(R.id.tv_province);
        cityView = findViewById(R.id.tv_city);
        areaView = findViewById(R.id.tv_area);
        streetView = findViewById(R.id.tv_street);
        RecyclerView rvList = findViewById(R.id.rv_list);
        selectTypeView = findViewById(R.id.tv_select_type);

        // The adapter must exist before bindClickListeners, which registers the item click on it.
        rvList.setAdapter(adapter = new AddressAdapter());

        bindClickListeners();
    }

    public AddressSelectDialog(@NotNull Context context) {
        super(context, R.style.alert_dialog);
    }

    private void bindClickListeners() {
        provinceView.setOnClickListener(this::onProvinceClick);
        cityView.setOnClickListener(this::onCityClick);
        areaView.setOnClickListener(this::onAreaClick);
        streetView.setOnClickListener(this::onStreetClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Rebuilds the tabs from a saved selection. For example, codes "A·B·C" give level 2,
     * selectedCode B and currentCode C, so the host reloads the areas of city B and C comes back
     * marked. A fourth part "D" moves to level 3, asks for the streets of C and marks D. If either
     * string is empty, the host gets onClear and the fields are left as they are.
     */
    private void restoreSelection() {
        if (TextUtils.isEmpty(codesText) || TextUtils.isEmpty(namesText)) {
            listener.onClear();
            return;
        }
        // Both strings must split into matching parts, at least three; fewer throw
        // ArrayIndexOutOfBoundsException.
        String[] codes = codesText.split("·");
        String[] names = namesText.split("·");
        provinceCode = codes[0];
        cityCode = codes[1];
        areaCode = codes[2];
        provinceName = names[0];
        cityName = names[1];
        areaName = names[2];
        provinceView.setText(provinceName);
        cityView.setText(cityName);
        areaView.setText(areaName);
        highlightViews(areaView, streetView, cityView, provinceView);
        selectedCode = cityCode;
        level = 2;
        currentCode = areaCode;
        if (codes.length == 4) {
            streetCode = codes[3];
            selectedCode = areaCode;
            currentCode = streetCode;
            level = 3;
            streetName = names[3];
            streetView.setText(streetName);
            highlightViews(streetView, areaView, cityView, provinceView);
        }
        updateTitle();
        listener.onSelected(selectedCode);
    }

    /**
     * Shared by the four tab clicks: asks the host for the list under code and switches the title,
     * without clearing the levels below.
     */
    private void selectLevel(String code, int level) {
        listener.onSelected(code);
        this.level = level;
        updateTitle();
    }

    /**
     * The top level is requested with the literal "province". currentCode is set first so the
     * reloaded list marks the previously chosen province.
     */
    private void onProvinceClick(View view) {
        currentCode = provinceCode;
        highlightViews(provinceView, areaView, streetView, cityView);
        selectLevel("province", 0);
    }

    private void onCityClick(View cityLayout) {
        currentCode = cityCode;
        highlightViews(cityView, provinceView, areaView, streetView);
        selectLevel(provinceCode, 1);
    }

    private void onAreaClick(View view) {
        currentCode = areaCode;
        highlightViews(areaView, provinceView, streetView, cityView);
        selectLevel(cityCode, 2);
    }

    /**
     * streetCode is null until a street is picked or restored, and in that case no row gets
     * marked.
     */
    private void onStreetClick(View view) {
        currentCode = streetCode;
        highlightViews(streetView, areaView, provinceView, cityView);
        selectLevel(areaCode, 3);
    }

    /**
     * Each tap at levels 0 to 2 stores the entry, moves one level down, blanks the lower tabs and
     * asks for the children of the new selectedCode. For example, picking a city at level 1 sets
     * selectedCode to its code and level to 2, so the host sends that city's areas.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AddressLinkageListBean item = this.adapter.getItem(position);

        if (level == 0) {
            // 选择省份
            provinceName = item.getName();
            provinceCode = item.getCode();
            selectedCode = provinceCode;
            currentCode = selectedCode;
            level = 1;
            provinceView.setText(provinceName);
            cityView.setText("请选择");
            areaView.setText("");
            streetView.setText("");
            highlightViews(cityView, provinceView, areaView, streetView);
        } else if (level == 1) {
            // 选择城市
            cityName = item.getName();
            cityCode = item.getCode();
            selectedCode = cityCode;
            currentCode = selectedCode;
            level = 2;
            cityView.setText(cityName);
            areaView.setText("请选择");
            streetView.setText("");
            highlightViews(areaView, cityView, provinceView, streetView);
        } else if (level == 2) {
            // 选择区/县
            areaName = item.getName();
            areaCode = item.getCode();
            selectedCode = areaCode;
            currentCode = selectedCode;
            level = 3;
            areaView.setText(areaName);
            streetView.setText("请选择");
            highlightViews(streetView, areaView, cityView, provinceView);
        } else if (level == 3) {
            streetName = item.getName();
            streetCode = item.getCode();
            currentCode = streetCode;
            streetView.setText(streetName);
            highlightViews(streetView, areaView, cityView, provinceView);
            listener.onFinished(provinceName + "·" + cityName + "·" + areaName + "·" + streetName,
                    provinceCode + "·" + cityCode + "·" + areaCode + "·" + streetCode);
            dismiss();
        }
        // Runs for every level, including after the street branch has already dismissed the
        // dialog.
        updateTitle();
        listener.onSelected(selectedCode);
    }

    private void onCloseClick(View closeView) {
        dismiss();
    }

    /**
     * A level outside 0 to 3 leaves the title text unchanged.
     */
    private void updateTitle() {
        if (level == 0) {
            selectTypeView.setText("选择省份/地区");
        } else if (level == 1) {
            selectTypeView.setText("选择城市");
        } else if (level == 2) {
            selectTypeView.setText("选择区/县");
        } else if (level == 3) {
            selectTypeView.setText("选择街道/镇");
        }
    }

    // 第一个高亮，其余恢复默认颜色
    private void highlightViews(TextView view, TextView view1, TextView view2, TextView view3) {
        view.setTextColor(ContextCompat.getColor(context, R.color.cl_FF6700));
        view1.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        view2.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        view3.setTextColor(ContextCompat.getColor(context, R.color.text_color));
    }

    /**
     * Old rows are removed first. Each incoming bean's select flag is rewritten in place, so only
     * an entry whose code equals currentCode is marked; a bean with a null code throws
     * NullPointerException here.
     */
    public void updateList(List<AddressLinkageListBean> list) {
        adapter.getData().clear();
        for (AddressLinkageListBean bean : list) {
            bean.setSelect(bean.getCode().equals(currentCode));
        }
        adapter.addData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_address;
    }

    @Override
    public void show() {
        // Must run before super.show so the tabs and title are set when the dialog appears.
        // setListener must be called first, because restoring always calls the listener.
        // create() builds the views (BaseDialog.initView) before restoring writes to them.
        create();
        restoreSelection();
        super.show();
    }

    public AddressSelectDialog setListener(AddressSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @NotNull
    public AddressSelectDialog setCodes(String codesText) {
        this.codesText = codesText;
        return this;
    }

    @NotNull
    public AddressSelectDialog setNames(@NotNull String namesText) {
        this.namesText = namesText;
        return this;
    }

    /**
     * Host contract: onSelected asks for the children of a code, onClear says there is nothing to
     * restore, and onFinished delivers the full path.
     */
    public interface AddressSelectListener {

        void onClear();

        void onSelected(String code);

        void onFinished(String names, String codes);
    }

    /**
     * Rows use data binding; the text colour follows the select flag that updateList sets.
     */
    public static class AddressAdapter extends BaseQuickAdapter<AddressLinkageListBean, BaseDataBindingHolder<ItemCheckAddressListBinding>> {

        public AddressAdapter() {
            super(R.layout.item_check_address_list);
        }

        @Override
        public void convert(BaseDataBindingHolder<ItemCheckAddressListBinding> holder, AddressLinkageListBean item) {
            ItemCheckAddressListBinding itemView = holder.getDataBinding();
            itemView.setAddressBean(item);
            Context context = getContext();
            if (item.isSelect()) {
                itemView.addressText.setTextColor(ContextCompat.getColor(context, R.color.cl_FF6700));
            } else {
                itemView.addressText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
        }
    }
}
