/*
 * Shows one promotion's details, looked up in the local database by an id passed in the fragment
 * arguments. Its highlight image goes into a single-slide slider. Below it, a radio group swaps a
 * child fragment into the container: the product list, or the info panel, which is allowed only
 * once Preferences reports a login. The call order matters: newInstance stores the id, onCreate
 * reads it, and onCreateView uses it. The checked-change listener and the click listener on the
 * info button share the infoTratado flag, so that one tap is handled once.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.promocao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.HashMap;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.application.Preferences;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.exceptions.CarregamentoDadosException;
import jalrerel.alesanfer.br.jalrerel.fragment.main.LoginFragment;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;
import jalrerel.alesanfer.br.jalrerel.util.SliderViewAle;

import retrofit2.Call;
import retrofit2.Response;

public class PromocaoFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    private Context ctx;

    /**
     * Promotion key, read in onCreate. It is used for the database lookup, stored in the slide
     * bundle under "PK", and passed to both child fragments.
     */
    private String idPromocao;
    private ListView lst;

    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoaderConfiguration conf;
    private ImageLoader mImageLoader;

    SliderLayout mSlider;

    Promocao promocao;

    SliderViewAle textSliderView;

    RadioGroup rgDetPromocao;
    RadioButton rbProdutosPromocao;
    RadioButton rbInfoPromocao;

    /**
     * Holds the last answer of verificaCadastroOnline; it is false until that method runs.
     */
    Boolean resultverificaCadastroOnline = false;

    // Set when the checked-change listener has handled a tap on rbInfoPromocao; the same tap then
    // reaches the click listener, which skips it.
    boolean infoTratado = false;

    public PromocaoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PromocaoFragment.
     */
    public static PromocaoFragment newInstance(String idPromocao) {
        // The id goes under "idPromocao", the key onCreate reads; arguments are kept by the
        // framework when the fragment is recreated.
        PromocaoFragment fragment = new PromocaoFragment();
        Bundle args = new Bundle();
        args.putString("idPromocao", idPromocao);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the fragment is built through the empty constructor,
        // idPromocao stays null and that null reaches buscarPromocaoPorId.
        if (getArguments() != null) {
            idPromocao = getArguments().getString("idPromocao");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.det_promocao, container, false);

        // The application context, not the activity, backs both the database helper and the slide
        // view.
        ctx = getActivity().getApplicationContext();


        BD bd = new BD(ctx);


        HashMap<String, String> map = new HashMap<>();

        mSlider = (SliderLayout) view.findViewById(R.id.sliderDetPromocao);
        promocao = bd.buscarPromocaoPorId(idPromocao);


        textSliderView = new SliderViewAle(ctx);

        // Only one slide is built: caption "desc", the promotion's highlight image scaled to fit,
        // and clicks routed to onSliderClick.
        textSliderView
                .description("desc")
                .image(promocao.getPromo_imgdestaque())
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(this);

        // The bundle must be attached before getBundle, or putString would have nothing to write
        // into.
        textSliderView.bundle(new Bundle());
        textSliderView.getBundle()
                .putString("PK", idPromocao);

        mSlider.addSlider(textSliderView);


        map.put("desc", promocao.getPromo_imgdestaque());

        mSlider.setPresetTransformer(SliderLayout.Transformer.Stack);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // 4000 ms between automatic slide changes.
        mSlider.setDuration(4000);
        mSlider.addOnPageChangeListener(this);


        rgDetPromocao = (RadioGroup) view.findViewById(R.id.rgDetPromocao);
        // Cleared before any listener exists, so this produces no fragment transaction.
        rgDetPromocao.clearCheck();

        rbProdutosPromocao = (RadioButton) view.findViewById(R.id.btDetPromocaoProdutosPromocao);
        rbInfoPromocao = (RadioButton) view.findViewById(R.id.btDetPromocaoInfoPromocao);

        // The listener must be registered before the setChecked(true) call below. That call then
        // fires it and loads the product list as the first content; with the order swapped, the
        // container would start empty.
        setupListasIniciais(view);

        //Primeiras Listas

        rbProdutosPromocao.setChecked(true);

        // A tap on an already checked radio button fires no checked-change event. This listener
        // repeats the login check on such a tap, so the info button still responds after the login
        // dialog is closed.
        rbInfoPromocao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Android runs the checked-change listener before the click listener on the same
                // tap. Clearing the flag here stops it from also skipping the next tap on the
                // already checked button.
                if (infoTratado) {
                    infoTratado = false;
                    return;
                }
                // Without a login, the dialog opens and the radio stays on info while the
                // container keeps its previous fragment.
                if(!verificaLogin()){
                    LoginFragment.newInstance().show(getFragmentManager(),"dialog");
                }else {
                    getFragmentManager().beginTransaction().replace(R.id.rlListasIniDetPromocaoContainer, InfoPromocaoFragment.newInstance(idPromocao)).commit();
                }
            }
        });


        return view;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void setupListasIniciais(final View view) {

        rgDetPromocao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {

                // After clearCheck the id is -1, which matches neither branch, so nothing is
                // replaced.
                if (selectedId == R.id.btDetPromocaoProdutosPromocao) {
                    getFragmentManager().beginTransaction().replace(R.id.rlListasIniDetPromocaoContainer, ListaProdutosPromocaoFragment.newInstance(idPromocao)).commit();
                }
                if (selectedId == R.id.btDetPromocaoInfoPromocao) {
                    // Set before the login check, so the click that follows this tap is skipped on
                    // both the logged-in and logged-out paths.
                    infoTratado = true;
                    if(!verificaLogin()){
                        LoginFragment.newInstance().show(getFragmentManager(),"dialog");
                    }else {
                        getFragmentManager().beginTransaction().replace(R.id.rlListasIniDetPromocaoContainer, InfoPromocaoFragment.newInstance(idPromocao)).commit();
                    }
                }
            }
        });

    }

    /**
     * Asks the server whether the email in dados is registered, stores the answer in
     * resultverificaCadastroOnline and returns it. The request runs on the calling thread, so call
     * it off the main thread.
     */
    public Boolean verificaCadastroOnline(Cadastro dados) throws CarregamentoDadosException {
        RetrofitInicializador retrofit = new RetrofitInicializador();

        // Only the email of dados is sent.
        Call<Boolean> call = retrofit.getCadastro().verificaCadastro(dados.getContEmail());
        try {
            Response<Boolean> response = call.execute();
            // A missing body counts as false. The body is turned to text and parsed, so only
            // "true" in any letter case gives true.
            if (response.body() != null && Boolean.parseBoolean(response.body().toString())) {
                resultverificaCadastroOnline = true;
            } else {
                resultverificaCadastroOnline = false;
            }
        } catch (IOException e) {
            // A network failure gives false instead of passing the IOException on.
            resultverificaCadastroOnline = false;
        }
        return resultverificaCadastroOnline;

    }

    /**
     * Reads the stored login flag; both info-button paths depend on it.
     */
    public boolean verificaLogin() {
        return Preferences.getLogado();
    }



}
