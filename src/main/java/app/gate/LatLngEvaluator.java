package app.gate;

import android.animation.TypeEvaluator;

import com.didi.map.outer.model.LatLng;

/**
 * 坐标点（LatLng）估值器 — 供属性动画器使用。
 *
 * <p>该估值器根据动画的进度（fraction）在两个经纬度坐标
 * 之间进行线性插值计算，是属性动画系统中的自定义 TypeEvaluator 实现。</p>
 *
 * @see com.didi.map.outer.model.LatLng
 */
public class LatLngEvaluator implements TypeEvaluator<LatLng> {
    /** 内部复用的 LatLng 实例，避免在动画帧回调中重复创建对象 */
    public LatLng point;

    /**
     * 根据动画进度在起始点和终止点之间插值计算中间坐标
     *
     * @param fraction   动画进度（0.0 ~ 1.0）
     * @param startVal   起始坐标点
     * @param endVal     终止坐标点
     * @return 插值计算后的中间坐标点
     */
    @Override
    public LatLng evaluate(float fraction, LatLng startVal, LatLng endVal) {
        // 经度线性插值： startLng + (endLng - startLng) * fraction
        double startLongitude = startVal.longitude + ((endVal.longitude - startVal.longitude) * fraction);
        // 纬度线性插值：startLat + (endLat - startLat) * fraction
        double startLatitude = startVal.latitude + (fraction * (endVal.latitude - startVal.latitude));
        // A fraction outside 0 to 1 extends the line past the endpoints rather than clamping to
        // them.
        LatLng latLng = this.point;
        if (latLng != null) {
            latLng.longitude = startLongitude;
            latLng.latitude = startLatitude;
        } else {
            this.point = new LatLng(startLatitude, startLongitude);
        }
        // Every call returns this same object, so copy it if a value must outlive the next frame.
        // Animators sharing one evaluator overwrite each other's result.
        return this.point;
    }
}
