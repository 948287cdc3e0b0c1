/*
 * Slide view for the slider library that uses the slider_ale layout in place of the library's
 * default one.
 */
package jalrerel.alesanfer.br.jalrerel.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jalrerel.alesanfer.br.jalrerel.R;

/**
 * One slide of the sliders: its image with the description below it.
 */
public class SliderViewAle extends BaseSliderView {

    public SliderViewAle(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.slider_ale, null);
        ImageView imagem = (ImageView) v.findViewById(R.id.ivSliderAle);
        TextView descricao = (TextView) v.findViewById(R.id.txtSliderAleDescricao);
        descricao.setText(getDescription());
        // The base class loads the image URL into the ImageView and wires the slide's click
        // listener to the whole view.
        bindEventAndShow(v, imagem);
        return v;
    }
}
