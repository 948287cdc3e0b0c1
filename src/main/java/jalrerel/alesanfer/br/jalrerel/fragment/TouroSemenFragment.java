/*
 * Builds the detail screen for one product, whose id is passed in through newInstance and read
 * back in onCreate. onCreateView opens BD and runs each lookup with that id: featured images for
 * the slider, then categories, promotions, the product record, documents and pedigree. Each result
 * is bound to a view in the inflated layout, and every text view gets one typeface loaded from
 * assets. The fragment also registers itself as the slider's page-change and click listener. When
 * the arguments were never set, id stays null and that null is what every query receives.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.HashMap;
import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.activity.VideoActivity;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaCategoriasDetTouroSemenAdapter;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaDocumentosDetTouroSemenAdapter;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaPromocoesDetTouroSemenAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.imagens.Imagem;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Documentos;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Pedigree;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao;
import jalrerel.alesanfer.br.jalrerel.util.SliderViewAle;
import jalrerel.alesanfer.br.jalrerel.util.ViewUtils;

public class TouroSemenFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Kept as a field so the play button's click listener can still read the video after
     * onCreateView returns.
     */
    Produto produto;

    /**
     * Read by onPageSelected to reach the current slide.
     */
    SliderLayout mSlider;
    /**
     * Holds the last slide built in the image loop. Each iteration overwrites it.
     */
    SliderViewAle textSliderView;

    /**
     * The host activity, captured in onCreateView. The video click starts VideoActivity through
     * it.
     */
    private Context ctx;

    /**
     * Bundle key for the product id. newInstance writes it and onCreate reads it.
     */
    private static final String ARG_PARAM1 = "param1";
    private String id;

    /**
     * Stores the id in the fragment arguments, so it is still available when the system re-creates
     * the fragment.
     */
    public static TouroSemenFragment newInstance(String param1) {
        TouroSemenFragment fragment = new TouroSemenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android re-creates fragments through this public no-argument constructor, so it must stay.
     */
    public TouroSemenFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View layout = inflater.inflate(R.layout.det_touro_semem, container, false);

        ctx = getActivity();
        BD bd = new BD(ctx);

        // Created once per onCreateView and reused for every text view below.
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");

        HashMap<String, String> url_maps = new HashMap<String, String>();

        mSlider = (SliderLayout) layout.findViewById(R.id.sliderDetTouroSemen);

        // Each featured image becomes one slide.
        List<Imagem> lstImgSlider = bd.buscarImagensProdutoDestaque(id);

        for (Imagem i : lstImgSlider) {

            textSliderView = new SliderViewAle(ctx);
            textSliderView
                    .description("desc")
                    .image(i.getProd_img_url())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The bundle set just above is the one filled here, with the product id under "PK".
            textSliderView.getBundle()
                    .putString("PK", id);

            mSlider.addSlider(textSliderView);

            // Every slide uses the key "desc", so after the loop the map holds only the last image
            // URL.
            url_maps.put("desc", i.getProd_img_url());

            // These settings sit inside the loop, so they run once per image. With no featured
            // images they never run, and the slider keeps its defaults.
            mSlider.setPresetTransformer(SliderLayout.Transformer.Stack);
            mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mSlider.setCustomIndicator((PagerIndicator) layout.findViewById(R.id.custom_indicator22));
            mSlider.setCustomAnimation(new DescriptionAnimation());
            mSlider.setDuration(4000);
            mSlider.addOnPageChangeListener(this);

        }

        // Categories linked to this product, shown in lstCategorias.
        List<Categoria> lstCatTouro = bd.buscarCategoriasTouroById(id);
        ListView lstCategoriasTouro = (ListView) layout.findViewById(R.id.lstCategorias);
        ListaCategoriasDetTouroSemenAdapter adapterCategorias =
                new ListaCategoriasDetTouroSemenAdapter(
                        ctx,
                        lstCatTouro);

        lstCategoriasTouro.setAdapter(adapterCategorias);
        ViewUtils.setListViewHeightBasedOnChildren(lstCategoriasTouro);

        List<Promocao> lstPromocoes = bd.buscarPromocoesPorIdProduto(id);

        // An empty result is replaced by one entry with id "9999" and a "no promotion" name, so
        // the list shows a message instead of nothing. This adds to the list BD returned, so that
        // list must accept add.
        if (lstPromocoes.isEmpty()) {

            Promocao promocao = new Promocao();
            promocao.setNome("Nenhuma promoção para este produto");
            promocao.setId("9999");

            lstPromocoes.add(promocao);

        }

        ListView lstPromos = (ListView) layout.findViewById(R.id.lstPromocoes);
        ListaPromocoesDetTouroSemenAdapter adapterPromocoes =
                new ListaPromocoesDetTouroSemenAdapter(
                        ctx,
                        lstPromocoes);

        lstPromos.setAdapter(adapterPromocoes);
        ViewUtils.setListViewHeightBasedOnChildren(lstPromos);

        // Loaded after the lists. Its fields fill the text views and decide whether the play
        // button appears.
        produto = bd.buscarProdutoById(id);

        ImageView ivPlay = (ImageView) layout.findViewById(R.id.ivPlaySemem);
        // getProd_video must be non-null. An empty string leaves the play icon at the visibility
        // set in the layout.
        if (!produto.getProd_video().isEmpty()) {
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // VideoActivity receives the video string under the extra "VIDEO".
                    Intent intent = new Intent(view.getContext(), VideoActivity.class);
                    intent.putExtra("VIDEO", produto.getProd_video());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Started through the captured activity, not the clicked view's context.
                    ctx.startActivity(intent);

                }
            });
        }

        TextView tvMaisInfo = (TextView) layout.findViewById(R.id.txtDetMaisInfo);
        TextView tvNome = (TextView) layout.findViewById(R.id.txtNomeDetTouroSemen);
        TextView tvDescricao = (TextView) layout.findViewById(R.id.txtDescricaoDetTouroSemen);

        tvMaisInfo.setText(produto.getProd_maisinfo());
        tvNome.setText(produto.getProd_nome());
        tvDescricao.setText(produto.getProd_info2_detalhe());

        tvMaisInfo.setTypeface(tf);
        tvNome.setTypeface(tf);
        tvDescricao.setTypeface(tf);

        List<Documentos> lstDocsTouros = bd.buscarDocumentosTouroById(id);
        ListView lstDocs = (ListView) layout.findViewById(R.id.lstDetDocs);
        ListaDocumentosDetTouroSemenAdapter adapterDocs =
                new ListaDocumentosDetTouroSemenAdapter(
                        ctx,
                        lstDocsTouros);

        lstDocs.setAdapter(adapterDocs);

        ViewUtils.setListViewHeightBasedOnChildren(lstDocs);

        // Pedigree record for the same id. Its fields fill the seven family-tree text views below.
        Pedigree pedigree = bd.buscarPedigreeById(id);

        TextView tvPaiPai = (TextView) layout.findViewById(R.id.txtPaiPai_DetTouros);
        TextView tvMaePai = (TextView) layout.findViewById(R.id.txtMaePai_DetTouros);
        TextView tvPaiMae = (TextView) layout.findViewById(R.id.txtPaiMae_DetTouros);
        TextView tvMaeMae = (TextView) layout.findViewById(R.id.txtMaeMae_DetTouros);

        TextView tvPai = (TextView) layout.findViewById(R.id.txtPai_DetTouros);
        TextView tvMae = (TextView) layout.findViewById(R.id.txtMae_DetTouros);

        TextView tvCentro = (TextView) layout.findViewById(R.id.txtCentro_DetTouros);

        TextView tvRegistro = (TextView) layout.findViewById(R.id.tvDetTRegistroInfo);
        TextView tvNascimento = (TextView) layout.findViewById(R.id.tvDetTNascInfo);

        tvRegistro.setText(produto.getProd_registro());
        tvRegistro.setTypeface(tf);

        tvNascimento.setText(produto.getProd_nascimento());
        tvNascimento.setTypeface(tf);

        tvPaiPai.setText(pedigree.getPaipai());
        tvPaiPai.setTypeface(tf);

        tvMaePai.setText(pedigree.getPaimae());
        tvMaePai.setTypeface(tf);

        tvPaiMae.setText(pedigree.getMaepai());
        tvPaiMae.setTypeface(tf);

        tvMaeMae.setText(pedigree.getMaemae());
        tvMaeMae.setTypeface(tf);

        tvPai.setText(pedigree.getPai());
        tvPai.setTypeface(tf);

        tvMae.setText(pedigree.getMae());
        tvMae.setTypeface(tf);

        // The centre of the tree shows the animal itself.
        tvCentro.setText(pedigree.getAnimal());
        tvCentro.setTypeface(tf);

        return layout;
    }



    /**
     * Required by ViewPagerEx.OnPageChangeListener. Nothing happens while a page scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        String desc = mSlider.getCurrentSlider().getDescription();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Required by OnSliderClickListener. The body is empty, so tapping a slide has no effect.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

}
