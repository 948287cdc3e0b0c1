/*
 * Defines the SQLite schema of the local store as fourteen tables, from leilao and lote through
 * the prod_* tables to cad_usuario. SQLiteOpenHelper drives it: the constructor only records name
 * and version, and the first getReadableDatabase or getWritableDatabase call runs onCreate or
 * onUpgrade. onUpgrade drops every table and rebuilds through onCreate, so any version bump
 * discards all local rows, and the data must be loaded again afterwards. No table declares foreign
 * key constraints; columns such as lote_fk, prod_fk and promoInformacoesFK are plain values that
 * queries must match themselves.
 */
package jalrerel.alesanfer.br.jalrerel.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema of "db_jalrerel". Android calls onCreate on first open and onUpgrade whenever the
 * stored version is lower than VERSAO_BD.
 */
public class BDCore extends SQLiteOpenHelper{
	
	/**
	 * File name in the app's private databases directory; a new name starts a fresh, empty store
	 * and leaves the old file where it is.
	 */
	private static final String	NOME_BD		= "db_jalrerel";
	/**
	 * Raising this number makes Android call onUpgrade on devices with an older file, which wipes
	 * every table here; lowering it hits SQLiteOpenHelper's default onDowngrade, which throws.
	 */
	private static final int	VERSAO_BD	= 7;
	
	/**
	 * Nothing touches the file yet; opening and any create or upgrade happen on the first
	 * get...Database call.
	 */
	public BDCore(Context contexto){
		super(contexto, NOME_BD, null, VERSAO_BD);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		// Each _ID is AUTOINCREMENT, so SQLite never reuses the id of a deleted row, while
		// leilao_pk is a plain INTEGER with no UNIQUE constraint, so inserting the same leilao_pk
		// twice gives two rows. SQLite ignores the lengths in VARCHAR(255) and VARCHAR(3000) and
		// stores text of any length.
		db.execSQL("CREATE TABLE leilao ("
				+ "_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "leilao_pk INTEGER,"
				+ "leilao_nome VARCHAR(255),"
				+ "leilao_promotores VARCHAR(255),"
				+ "leilao_data VARCHAR(255),"
				+ "leilao_diadasemana VARCHAR(255),"
				+ "leilao_horainicio VARCHAR(255),"
				+ "leilao_tipo VARCHAR(255),"
				+ "leilao_local VARCHAR(255),"
				+ "leilao_transmissao VARCHAR(255),"
				+ "leilao_qtd_lotes VARCHAR(255),"
				+ "leilao_maisinfo VARCHAR(255),"
				+ "leilao_videos VARCHAR(255),"
				+ "leilao_rotaentrega VARCHAR(255),"
				+ "leilao_logopromotores VARCHAR(255),"
				+ "leilao_sobre VARCHAR(255),"
				+ "leilao_logo VARCHAR(255),"
				+ "leilao_realizacao VARCHAR(3000),"
				+ "leilao_patrocinadores VARCHAR(255),"
				+ "leilao_ts DATETIME,"
				+ "leilao_publicar VARCHAR(255),"
				+ "leilao_destaque VARCHAR(255)" + ");");
		// lote_fk is INTEGER but lote_leilao_fk has TEXT affinity, so a number written to
		// lote_leilao_fk is stored as text.
		db.execSQL("CREATE TABLE lote ("
				+ "_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "lote_pk INTEGER,"
				+ "lote_fk INTEGER,"
				+ "lote_leilao_fk VARCHAR(255),"
				+ "lote_codigo VARCHAR(255),"
				+ "lote_nome VARCHAR(255),"
				+ "lote_nomeanimal VARCHAR(255),"
				+ "lote_categoria VARCHAR(255)," + "lote_infoextra VARCHAR(255),"
				+ "lote_criador VARCHAR(255)," + "lote_percvenda VARCHAR(255),"
				+ "lote_pai VARCHAR(255)," + "lote_mae VARCHAR(255),"
				+ "lote_paipai VARCHAR(255)," + "lote_paimae VARCHAR(255),"
				+ "lote_maepai VARCHAR(255)," + "lote_maemae VARCHAR(255),"
				+ "lote_comentario VARCHAR(255)," + "lote_imagem VARCHAR(255),"
				+ "lote_idvideo VARCHAR(255)," + "lote_ts DATETIME" + ");");
		db.execSQL("CREATE TABLE patrocinadores ("
				+ "_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "pat_pk INTEGER," + "pat_nome VARCHAR(255),"
				+ "pat_logo VARCHAR(255)," + "pat_site VARCHAR(255),"
				+ "pat_maisinfo VARCHAR(255)," + "pat_ts DATETIME" + ");");
		// The runs of spaces inside these literals are only whitespace to the SQL parser and
		// change nothing in the schema.
		db.execSQL("CREATE TABLE promotores (" + "_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," 
				+ "promot_pk INTEGER," + "             promot_nome VARCHAR(255),"
                + "      promot_logo VARCHAR(255)," + "      promot_criador VARCHAR(255),"
                + "   promot_fazenda VARCHAR(255)," + "   promot_ts DATETIME" + "             " + ");");
		db.execSQL("CREATE TABLE promocao (" + " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," 
				+ "promo_pk INTEGER," + "                promo_nome VARCHAR(255)," 
				+ "         promo_descricao VARCHAR(255)," + "    promo_inforesumida VARCHAR(255)," 
				+ " promo_imgdestaque VARCHAR(255)," + "  promo_publicar VARCHAR(255), "
                + "    promo_destaque VARCHAR(255), " + "    promo_updateAt VARCHAR(255), " + "    promo_ts DATETIME" + "            " + ");");
		// desc is bracketed because DESC is an SQL keyword; any query on this column has to quote
		// it the same way, as [desc] or "desc".
		db.execSQL("CREATE TABLE promoInformacoes (" + " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," 
				+ "promoInformacoesFK INTEGER," + "   label VARCHAR(255)," + "           [desc] VARCHAR(255),"
                + "            tipo VARCHAR(255)," + "            cor_desc VARCHAR(255),"
                + "        fontsize_desc VARCHAR(255)" + "    " + ");");
		db.execSQL("CREATE TABLE categorias (" + " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," 
				+ "cat_pk INTEGER," + "              cat_nome VARCHAR(255)," + "       cat_publicar VARCHAR(255)," 
                + "   cat_update_at VARCHAR(255)," + "  cat_ts DATETIME" + "          " + ");");
		// prod_cat_fks and prod_promo_fks are single text columns, while prod_categoria and
		// prod_promocao below hold one row per link, keyed by prod_fk.
		db.execSQL("CREATE TABLE produto (" + " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "prod_pk            INTEGER,"
                + "       prod_nome          VARCHAR (255),"
                + " prod_descricao     VARCHAR (255),"
                + " prod_inforesumida  VARCHAR (255),"
                + " prod_info2_detalhe VARCHAR (255),"
                + " prod_registro      VARCHAR (255),"
                + " prod_nascimento    VARCHAR (255),"
                + " prod_valor         VARCHAR (255),"
                + " prod_desc_valor    VARCHAR (255),"
                + " prod_cat_fks       VARCHAR (255),"
                + " prod_promo_fks     VARCHAR (255),"
                + " prod_video         VARCHAR (255),"
                + " prod_maisinfo      VARCHAR (255),"
                + " prod_publicar      VARCHAR (255),"
                + " prod_update_at     VARCHAR (255),"
                + " prod_ts            DATETIME "+ ");");
		db.execSQL("CREATE TABLE prod_categoria ("
				+ " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "prod_fk       INTEGER ,"
                + "prod_cat_id   VARCHAR (255) ,"
                + "prod_cat_nome VARCHAR (255) "
                + ");");
		db.execSQL("CREATE TABLE prod_imagem ("
				+ " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "prod_fk      INTEGER,"
				+ "prod_img_url VARCHAR (255) "
				+ ");");
		db.execSQL("CREATE TABLE prod_docs ("
				+ " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "prod_fk       INTEGER, "
				+ "prod_doc_nome VARCHAR (255),"
				+ "prod_doc_link VARCHAR (255) "
				+ ");");		
		db.execSQL("CREATE TABLE prod_pedigree ("
				+ " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "prod_fk        INTEGER, "
				+ "animal         VARCHAR (255), "
				+ "pai            VARCHAR (255), "
				+ "mae            VARCHAR (255), "
				+ "paipai         VARCHAR (255), "
				+ "paimae         VARCHAR (255), "
				+ "maemae         VARCHAR (255), "
				+ "maepai         VARCHAR (255) "
				+ ");");
		db.execSQL("CREATE TABLE prod_promocao ("
				+ " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "prod_fk       INTEGER ,"
				+ "prod_promo_id   VARCHAR (255) ,"
				+ "prod_promo_nome VARCHAR (255) "
				+ ");");
		// No column here is UNIQUE, so the schema itself allows two rows with the same cont_email.
		db.execSQL("CREATE TABLE cad_usuario ("
				+ " _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
				+ "cont_nome       VARCHAR (255) ,"
				+ "cont_email   VARCHAR (255) ,"
				+ "cont_telefone   VARCHAR (255) ,"
				+ "cont_produtonome   VARCHAR (255) ,"
				+ "cont_localizacao   VARCHAR (255) ,"
				+ "cont_ts   VARCHAR (255) ,"
				+ "cont_pwd   VARCHAR (255) ,"
				+ "cont_email_validado   VARCHAR (255) ,"
				+ "cont_uuid_confirmacao   VARCHAR (255) "
				+ ");");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		// The drops must run before onCreate because its CREATE TABLE statements have no IF NOT
		// EXISTS; with any table left in place, onCreate would fail on it.
		db.execSQL("drop table if exists leilao;");
		db.execSQL("drop table if exists lote;");
		db.execSQL("drop table if exists patrocinadores;");
		db.execSQL("drop table if exists promotores;");
		db.execSQL("drop table if exists promocao;");
		// SQLite matches table names without regard to case, so this removes the table created as
		// promoInformacoes.
		db.execSQL("drop table if exists promoinformacoes;");
		db.execSQL("drop table if exists categorias;");
		db.execSQL("drop table if exists produto;");
		db.execSQL("drop table if exists prod_categoria;");
		db.execSQL("drop table if exists prod_imagem;");
		db.execSQL("drop table if exists prod_docs;");
		db.execSQL("drop table if exists prod_pedigree;");
		db.execSQL("drop table if exists prod_promocao;");
		db.execSQL("drop table if exists cad_usuario;");
		// oldVersion and newVersion are not consulted, so upgrading from 6 to 7 and from 1 to 7
		// end the same way: every table recreated empty.
		onCreate(db);
	}
}
