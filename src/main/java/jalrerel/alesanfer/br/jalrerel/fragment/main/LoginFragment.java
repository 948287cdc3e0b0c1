/*
 * Runs an untitled, bordered login dialog with three actions: log in, ask for a password resend,
 * or switch to the signup dialog. Login and resend each validate the typed email, serialize a
 * request object to JSON with Gson and post it asynchronously through Retrofit. Their callbacks
 * report through toasts or the txtLoginErro label. A successful login may fill in the locally
 * stored profile from the server response, closes the dialog and sets the logged-in flag in
 * Preferences, while error responses clear that flag.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.application.Preferences;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.CadastroFragment;
import jalrerel.alesanfer.br.jalrerel.model.CadastroResponse;
import jalrerel.alesanfer.br.jalrerel.model.Email;
import jalrerel.alesanfer.br.jalrerel.model.LoginResponse;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends DialogFragment {

	public static final String ALERT_DIALOG = "alert_dialog";

	TextView txtLoginCadastroEmail, txtLoginCadastroSenha;
	TextView txtLoginErro;
	TextView txtLoginEsqueciMinhaSenha;
	/**
	 * Holds the latest validation message; both the resend and login handlers overwrite it on each
	 * click, and an empty string means the input passed.
	 */
	String erro = "";

	public LoginFragment() {
	}

	public static LoginFragment newInstance() {
		LoginFragment fragment = new LoginFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate because the style is applied when the dialog is created, before
		// onCreateView runs; 0 keeps the default theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.login, container);

		// getDialog() is only non-null when the fragment is shown as a dialog, as through show();
		// its window background is then replaced by the bordered drawable.
		getDialog().getWindow().setBackgroundDrawableResource(
				R.drawable.background_border_dialog);

		txtLoginCadastroEmail = (TextView) view
				.findViewById(R.id.txtLoginCadastroEmail);

		txtLoginCadastroSenha = (TextView) view
				.findViewById(R.id.txtLoginCadastroSenha);

		txtLoginErro = (TextView) view.findViewById(R.id.txtLoginErro);

		txtLoginEsqueciMinhaSenha = (TextView) view
				.findViewById(R.id.txtLoginEsqueciMinhaSenha);

		txtLoginEsqueciMinhaSenha
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The old message is cleared before checking; a resend needs only the
						// email, checked the same two ways as in validaCampos.
						erro = "";
						txtLoginErro.setText(erro);
						Cadastro cadastro = new Cadastro();

						if (txtLoginCadastroEmail.getText().toString()
								.isEmpty())
							erro = "Campo Email é obrigatório";
						else if (!isValidEmail(txtLoginCadastroEmail.getText()
								.toString()))
							erro = "Campo Email inválido";

						if (erro.isEmpty()) {
							cadastro.setContEmail(txtLoginCadastroEmail
									.getText().toString());
							// The black wait text stays until esqueciMinhaSenha's callback
							// replaces it with a red or blue result.
							txtLoginErro.setTextColor(Color.BLACK);
							txtLoginErro.setText("aguarde...");
							esqueciMinhaSenha(cadastro);
						} else
							txtLoginErro.setText(erro);
					}
				});

		final Button loginButton = (Button) view.findViewById(R.id.btLogin);

		Button btLoginCadastro = (Button) view
				.findViewById(R.id.btLoginCadastro);
		btLoginCadastro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The signup dialog is shown through the same fragment manager under the tag
				// "cadastre" before this dialog is dismissed, so one dialog takes the other's
				// place.
				CadastroFragment.newInstance("Cadastro").show(
						getFragmentManager(), "cadastre");
				LoginFragment.this.dismiss();
			}
		});

		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The request object is filled from the raw text before validation but is only
					// sent when validaCampos returns an empty string.
					Cadastro cadastro = new Cadastro();

					cadastro.setContEmail(txtLoginCadastroEmail.getText()
							.toString());

					cadastro.setContPwd((txtLoginCadastroSenha.getText()
							.toString()));

					erro = validaCampos();
					if (!erro.isEmpty()) {
						txtLoginErro.setTextColor(Color.RED);
						txtLoginErro.setText(erro);
					} else {
						txtLoginErro.setText("");
						loginUsuario(cadastro);
					}
				} catch (Exception e) {
					// Any exception thrown while reading the fields or starting the request is
					// only printed, and the dialog stays open.
					e.printStackTrace();
				}
			}
		});

		return view;
	}

	/**
	 * Null or empty text returns false before the Android EMAIL_ADDRESS pattern is tried, so the
	 * matcher never sees null; being static, it needs no dialog instance.
	 */
	public final static boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target)
				&& Patterns.EMAIL_ADDRESS.matcher(target)
						.matches();
	}

	// Later checks override earlier ones; the password length has the last word
	public String validaCampos() {
		// An empty result means every check passed; each failing check replaces err, so only one
		// message is returned.
		String err = "";
		// Verifica campo email obrigatório
		if (txtLoginCadastroEmail.getText().toString().isEmpty())
			err = "Campo Email é obrigatório";
		else if (!isValidEmail(txtLoginCadastroEmail.getText().toString()))
			err = "Campo Email inválido";
		if (txtLoginCadastroSenha.getText().toString().isEmpty())
			err = "Campo Senha é obrigatório";
		// Worked through: a valid email with password "" first gets "Campo Senha é obrigatório",
		// then length 0 < 6 replaces it; "1234567" fails the next test; only exactly 6 characters
		// with a valid email yield "".
		if (txtLoginCadastroSenha.getText().toString().length() < 6)
			err = "Campo Senha deve ter 6 digitos";
		if (txtLoginCadastroSenha.getText().toString().length() > 6)
			err = "Campo Senha deve ter 6 digitos";

		return err;
	}

	public void loginUsuario(Cadastro cadastro) {
		RequestBody json = RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"), new Gson()
						.toJson(cadastro, Cadastro.class));

		// The application context outlives this dialog, so the answer is still stored and shown
		// when the dialog was closed before it arrived.
		final Context ctx = getContext().getApplicationContext();

		RetrofitInicializador retrofitInicializador = new RetrofitInicializador();
		// enqueue returns at once; on Android, Retrofit delivers onResponse or onFailure on the
		// main thread, so the callbacks can show toasts.
		retrofitInicializador.getLogin().login(json)
				.enqueue(new Callback<LoginResponse>() {

					@Override
					public void onFailure(Call<LoginResponse> call, Throwable t) {
						// A network failure only shows a toast and, unlike an error response,
						// leaves the logged-in flag unchanged.
						Toast.makeText(
								ctx,
								"Erro ao efetuar o login no App! Tente novamente",
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void onResponse(
							Call<LoginResponse> call,
							Response<LoginResponse> response) {

						LoginResponse loginResponse = response.body();
						// A non-success status has no body and counts as an error.
						if (loginResponse == null || loginResponse.isError()) {
							Toast.makeText(
									ctx,
									"Erro ao efetuar o login no App! Tente novamente",
									Toast.LENGTH_LONG).show();
							Preferences.setLogado(false);
						} else {

							BD bd = new BD(ctx);
							// The server profile is copied only when no local record exists or its
							// name, email or phone is null; a complete local record is kept as it
							// is.
							Cadastro cadastro = bd.buscarCadastro();

							if (cadastro == null
									|| cadastro.getContNome() == null
									|| cadastro.getContEmail() == null
									|| cadastro.getContTelefone() == null) {
								// Only email, phone and name are taken from the response, so the
								// typed password is not written locally; getCadastro() must be
								// non-null on success, since it is dereferenced here.
								Cadastro c = new Cadastro();

								c.setContEmail(loginResponse.getCadastro()
										.getContEmail());
								c.setContTelefone(loginResponse.getCadastro()
										.getContTelefone());
								c.setContNome(loginResponse.getCadastro()
										.getContNome());

								bd.deleteUsuario();
								bd.inserirCadastroUsuario(c);
							}
							// A dialog already closed, or rebuilt after a rotation, is left alone.
							if (isAdded()) {
								LoginFragment.this.dismiss();
							}
							Toast.makeText(ctx,
									"Login efetuado com sucesso",
									Toast.LENGTH_LONG).show();
							Preferences.setLogado(true);
						}
					}
				});
	}

	/**
	 * Only the email from cadastro is used: it is wrapped in an Email object and posted as JSON
	 * through getCadastro().esqueciMinhaSenha.
	 */
	public void esqueciMinhaSenha(final Cadastro cadastro) {
		Email email = new Email();
		email.setEmail(cadastro.getContEmail());

		RequestBody json = RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"), new Gson()
						.toJson(email, Email.class));

		RetrofitInicializador retrofitInicializador = new RetrofitInicializador();
		retrofitInicializador.getCadastro().esqueciMinhaSenha(json)
				.enqueue(new Callback<CadastroResponse>() {

					@Override
					public void onFailure(Call<CadastroResponse> call, Throwable t) {
						txtLoginErro.setTextColor(Color.RED);
						txtLoginErro
								.setText("Erro ao reenviar senha! Tente novamente");
						Preferences.setLogado(false);
					}

					@Override
					public void onResponse(
							Call<CadastroResponse> call,
							Response<CadastroResponse> response) {

						CadastroResponse cadastroResponse = response.body();
						// A server-reported error, or a non-success status with no body, is handled
						// like a network failure: a red message is shown and the logged-in flag is
						// cleared.
						if (cadastroResponse == null || cadastroResponse.isError()) {
							txtLoginErro.setTextColor(Color.RED);
							txtLoginErro
									.setText("Erro ao reenviar senha! Tente novamente");
							Preferences.setLogado(false);
						} else {
							txtLoginErro.setTextColor(Color.BLUE);
							txtLoginErro.setText("Senha reenviada com sucesso");
						}
					}
				});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
