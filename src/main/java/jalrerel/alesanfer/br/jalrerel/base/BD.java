/*
 * Stores and reads the app's local data in one SQLite database: auctions, lots, sponsors,
 * promoters, promotions with their info rows, categories, products with their linked categories,
 * images, documents, pedigrees and promotions, and a single user registration. The constructor
 * opens one writable handle that every method shares. Insert methods map a model object's getters
 * onto column names and report whether the row was written. Delete methods pass no filter, so each
 * empties one whole table. Query methods map cursor columns back onto model objects, lists or
 * fixed-size string arrays, and one method copies the database file into private storage.
 */
package jalrerel.alesanfer.br.jalrerel.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jalrerel.alesanfer.br.jalrerel.model.Patrocinadores;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.model.categorias.Categoria;
import jalrerel.alesanfer.br.jalrerel.model.imagens.Imagem;
import jalrerel.alesanfer.br.jalrerel.model.jalrerel.Leilao;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Documentos;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Pedigree;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Infopromocao;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;
import jalrerel.alesanfer.br.jalrerel.model.promotores.Promotores;
import jalrerel.alesanfer.br.jalrerel.util.ConverteData;

/**
 * Every method works through the single handle opened in the constructor, so an instance stays
 * usable only while that handle is open; nothing here closes it.
 */
public class BD {
    /**
     * Writable handle obtained once from BDCore and shared by all reads, writes, deletes and the
     * backup-free query paths below.
     */
    private SQLiteDatabase bd;
    /**
     * Context passed to BDCore when the handle is opened; BackupDatabase takes its own Context
     * argument and does not use this field.
     */
    private Context ctx;

    /**
     * Opening happens eagerly here, so building a BD already creates or opens the database file
     * before any call is made.
     */
    public BD(Context ctx) {
        this.ctx = ctx;
        BDCore auxBD = new BDCore(this.ctx);
        bd = auxBD.getWritableDatabase();
    }

    /**
     * Writes one auction row. Every column, including leilao_pk, comes from the object, so the
     * caller supplies the key. Returns false only when the insert fails.
     */
    public boolean inserirLeilao(Leilao leilao) {

        // Each key is a column name in table leilao; a key that matches no column makes the insert
        // fail rather than silently drop the value.
        ContentValues cv = new ContentValues();
        cv.put("leilao_pk", leilao.getLeilao_pk());
        cv.put("leilao_nome", leilao.getLeilao_nome());
        cv.put("leilao_promotores", leilao.getLeilao_promotores());
        cv.put("leilao_data", leilao.getLeilao_data());
        cv.put("leilao_diadasemana", leilao.getLeilao_diadasemana());
        cv.put("leilao_horainicio", leilao.getLeilao_horainicio());
        cv.put("leilao_tipo", leilao.getLeilao_tipo());
        cv.put("leilao_local", leilao.getLeilao_local());
        cv.put("leilao_transmissao", leilao.getLeilao_transmissao());
        cv.put("leilao_qtd_lotes", leilao.getLeilao_qtd_lotes());
        cv.put("leilao_maisinfo", leilao.getLeilao_maisinfo());
        cv.put("leilao_videos", leilao.getLeilao_videos());
        cv.put("leilao_rotaentrega", leilao.getLeilao_rotaentrega());
        cv.put("leilao_logopromotores", leilao.getLeilao_logopromotores());
        cv.put("leilao_sobre", leilao.getLeilao_sobre());
        cv.put("leilao_logo", leilao.getLeilao_logo());
        cv.put("leilao_realizacao", leilao.getLeilao_realizacao());
        cv.put("leilao_patrocinadores", leilao.getLeilao_patrocinadores());
        cv.put("leilao_ts", leilao.getLeilao_ts());
        cv.put("leilao_publicar", leilao.getLeilao_publicar());
        cv.put("leilao_destaque", leilao.getLeilao_destaque());

        // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be written
        // (for example a constraint violation); the same -1 test is used by every insert method in
        // this class.
        long cont = bd.insert("leilao", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Writes one lot row with its parent keys lote_fk and lote_leilao_fk. buscarLotesByPk and
     * verificaLotesByPk later select rows whose lote_fk is 0, and buscarLotesCOD matches on
     * lote_fk or lote_pk.
     */
    public boolean inserirLotes(Lote lote) {

        ContentValues cv = new ContentValues();
        cv.put("lote_pk", lote.getLote_pk());
        cv.put("lote_fk", lote.getLote_fk());
        cv.put("lote_leilao_fk", lote.getLote_leilao_fk());
        cv.put("lote_codigo", lote.getLote_codigo());
        cv.put("lote_nome", lote.getLote_nome());
        cv.put("lote_nomeanimal", lote.getLote_nomeanimal());
        cv.put("lote_categoria", lote.getLote_categoria());
        cv.put("lote_infoextra", lote.getLote_infoextra());
        cv.put("lote_criador", lote.getLote_criador());
        cv.put("lote_percvenda", lote.getLote_percvenda());
        cv.put("lote_pai", lote.getLote_pai());
        cv.put("lote_mae", lote.getLote_mae());
        cv.put("lote_paipai", lote.getLote_paipai());
        cv.put("lote_paimae", lote.getLote_paimae());
        cv.put("lote_maepai", lote.getLote_maepai());
        cv.put("lote_maemae", lote.getLote_maemae());
        cv.put("lote_comentario", lote.getLote_comentario());
        cv.put("lote_imagem", lote.getLote_imagem());
        cv.put("lote_idvideo", lote.getLote_idvideo());
        cv.put("lote_ts", lote.getLote_ts());

        long cont = bd.insert("lote", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Writes one sponsor row into patrocinadores; buscarPatrocinadores reads back only the name
     * and logo columns.
     */
    public boolean inserirPatrocinadores(Patrocinadores p) {

        ContentValues cv = new ContentValues();
        cv.put("pat_pk", p.getPat_pk());
        cv.put("pat_nome", p.getPat_nome());
        cv.put("pat_logo", p.getPat_logo());
        cv.put("pat_site", p.getPat_site());
        cv.put("pat_maisinfo", p.getPat_maisinfo());
        cv.put("pat_ts", p.getPat_ts());

        long cont = bd.insert("patrocinadores", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Writes one promoter row keyed by promot_pk, which buscarPromotoresByPK later matches on.
     */
    public boolean inserirPromotores(Promotores p) {

        ContentValues cv = new ContentValues();
        cv.put("promot_pk", p.getPromot_pk());
        cv.put("promot_nome", p.getPromot_nome());
        cv.put("promot_logo", p.getPromot_logo());
        cv.put("promot_criador", p.getPromot_criador());
        cv.put("promot_fazenda", p.getPromot_fazenda());
        cv.put("promot_ts", p.getPromot_ts());

        long cont = bd.insert("promotores", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * Writes one promotion row. The column is named promo_updateAt while the getter is
     * getPromo_update_at; buscarPromocoes and buscarPromocaoPorId read the same promo_updateAt
     * column.
     */
    public boolean inserirPromocoes(Promocao p) {

        ContentValues cv = new ContentValues();
        cv.put("promo_pk", p.getPromo_pk());
        cv.put("promo_nome", p.getPromo_nome());
        cv.put("promo_descricao", p.getPromo_descricao());
        cv.put("promo_inforesumida", p.getPromo_inforesumida());
        cv.put("promo_imgdestaque", p.getPromo_imgdestaque());
        cv.put("promo_publicar", p.getPromo_publicar());
        cv.put("promo_destaque", p.getPromo_destaque());
        cv.put("promo_updateAt", p.getPromo_update_at());
        cv.put("promo_ts", p.getPromo_ts());

        long cont = bd.insert("promocao", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Writes one category row keyed by cat_pk, which buscarCategoriaId matches on.
     */
    public boolean inserirCategorias(Categoria p) {

        ContentValues cv = new ContentValues();
        cv.put("cat_pk", p.getCat_pk());
        cv.put("cat_nome", p.getCat_nome());
        cv.put("cat_publicar", p.getCat_publicar());
        cv.put("cat_update_at", p.getCat_update_at());
        cv.put("cat_ts", p.getCat_ts());

        long cont = bd.insert("categorias", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * Writes one info row for a promotion; promoInformacoesFK carries the promotion key that
     * buscarInfoPromocao filters on, so one promotion can have many such rows.
     */
    public boolean inserirInfoPromocao(Infopromocao p) {

        ContentValues cv = new ContentValues();
        cv.put("promoInformacoesFK", p.getPromoInformacoesFK());
        cv.put("label", p.getLabel());
        cv.put("desc", p.getDesc());
        cv.put("tipo", p.getTipo());
        cv.put("cor_desc", p.getCorDesc());
        cv.put("fontsize_desc", p.getFontsizeDesc());

        long cont = bd.insert("promoInformacoes", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }

    //////////////////////////////////////////////
    /////////////////// Produtos /////////////////
    //////////////////////////////////////////////

    public boolean inserirProdutoCategoria(jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria cat, int prod_fk) {

        // Links a product to a category in prod_categoria. The product key arrives separately as
        // prod_fk because the category object holds only the category id and name;
        // listaTourosDestaque and buscarProdutosPorCategoria read these links back.
        ContentValues cv = new ContentValues();
        cv.put("prod_fk", prod_fk);
        cv.put("prod_cat_id", cat.getId());
        cv.put("prod_cat_nome", cat.getNome());

        long cont = bd.insert("prod_categoria", null, cv);
        if (cont == -1) {

            return false;

        } else {

            return true;

        }

    }

    /**
     * Adds one image URL row for the product prod_fk; a product with several images needs one call
     * per URL, and buscarImagensProdutoDestaque returns them sorted by URL.
     */
    public boolean inserirProdutoImagem(String url, int prod_fk) {
        ContentValues cv = new ContentValues();
        cv.put("prod_fk", prod_fk);
        cv.put("prod_img_url", url);

        long cont = bd.insert("prod_imagem", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds one document row (name and link) for the product prod_fk; buscarDocumentosTouroById
     * reads them back.
     */
    public boolean inserirProdutoDocumento(Documentos doc, int prod_fk) {
        ContentValues cv = new ContentValues();
        cv.put("prod_fk", prod_fk);
        cv.put("prod_doc_nome", doc.getNome());
        cv.put("prod_doc_link", doc.getLink());

        long cont = bd.insert("prod_docs", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the pedigree names for the product prod_fk as one row; buscarPedigreeById reads it
     * back by the same prod_fk.
     */
    public boolean inserirProdutoPedigree(Pedigree pedigree, int prod_fk) {
        ContentValues cv = new ContentValues();
        cv.put("prod_fk", prod_fk);
        cv.put("animal", pedigree.getAnimal());
        cv.put("pai", pedigree.getPai());
        cv.put("mae", pedigree.getMae());
        cv.put("paipai", pedigree.getPaipai());
        cv.put("paimae", pedigree.getPaimae());
        cv.put("maepai", pedigree.getMaepai());
        cv.put("maemae", pedigree.getMaemae());

        long cont = bd.insert("prod_pedigree", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes only the product row itself. Its categories, images, documents, pedigree and
     * promotions go into separate tables through the other inserir methods, joined by prod_pk
     * stored there as prod_fk.
     */
    public boolean inserirProduto(Produto prod) {

        ContentValues cv = new ContentValues();
        cv.put("prod_pk", prod.getProd_pk());
        cv.put("prod_nome", prod.getProd_nome());
        cv.put("prod_descricao", prod.getProd_descricao());
        cv.put("prod_inforesumida", prod.getProd_inforesumida());
        cv.put("prod_info2_detalhe ", prod.getProd_info2_detalhe());
        cv.put("prod_registro", prod.getProd_registro());
        cv.put("prod_nascimento", prod.getProd_nascimento());
        cv.put("prod_valor", prod.getProd_valor());
        cv.put("prod_desc_valor", prod.getProd_desc_valor());
        cv.put("prod_cat_fks", prod.getProd_cat_fks());
        cv.put("prod_promo_fks", prod.getProd_promo_fks());
        cv.put("prod_video ", prod.getProd_video());
        cv.put("prod_maisinfo", prod.getProd_maisinfo());
        cv.put("prod_publicar ", prod.getProd_publicar());
        cv.put("prod_update_at ", prod.getProd_update_at());
        cv.put("prod_ts", prod.getProd_ts());

        long cont = bd.insert("produto", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * A null where clause removes every row of leilao; the same pattern holds for each delete
     * method below.
     */
    public boolean deleteLeilao() {
        long cont = bd.delete("leilao", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    //////////////////////////////////////////////
    /////////////////// Usuário //////////////////
    //////////////////////////////////////////////
    public boolean deleteUsuario() {
        // Removes every stored registration, so buscarCadastro afterwards returns an empty
        // Cadastro.
        long cont = bd.delete("cad_usuario", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties promotores.
     */
    public boolean deletePromotores() {
        long cont = bd.delete("promotores", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties lote, removing lots of every auction at once.
     */
    public boolean deleteLotes() {
        long cont = bd.delete("lote", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties patrocinadores.
     */
    public boolean deletePatrocinadores() {
        long cont = bd.delete("patrocinadores", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the auctions whose leilao_destaque equals "Sim", ordered by leilao_pk ascending,
     * filling only the summary fields listed in columns; an empty table or no match gives an empty
     * list.
     */
    public List<Leilao> buscarJalrerelDestaque() {
        Leilao leilao;
        List<Leilao> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "leilao_pk",
                "leilao_data",
                "leilao_diadasemana",
                "leilao_horainicio",
                "leilao_local",
                "leilao_logo",
                "leilao_destaque"};

        // The match is exact text comparison, so a stored value such as "sim" or "SIM" is not
        // selected.
        String[] args = {"Sim"};

        Cursor res = bd.query("leilao", columns, "leilao_destaque = ?", args, null, null, "leilao_pk ASC");

        // The count check comes first because the do-while body reads a row before testing
        // moveToNext; on an empty cursor moveToFirst would fail and the reads would throw.
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                leilao = new Leilao();
                // Cursor indices follow the columns array: index 0 is _id, which is not copied, so
                // reading starts at 1 with leilao_pk.
                leilao.setLeilao_pk(res.getInt(1));
                leilao.setLeilao_data(res.getString(2));
                leilao.setLeilao_diadasemana(res.getString(3));
                leilao.setLeilao_horainicio(res.getString(4));
                leilao.setLeilao_local(res.getString(5));
                leilao.setLeilao_logo(res.getString(6));
                leilao.setLeilao_destaque(res.getString(7));

                list.add(leilao);
            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Same mapping as buscarJalrerelDestaque but without a filter, so every auction is returned,
     * ordered by leilao_data descending.
     */
    public List<Leilao> buscarJalrerelFull() {
        Leilao leilao;
        List<Leilao> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "leilao_pk",
                "leilao_data",
                "leilao_diadasemana",
                "leilao_horainicio",
                "leilao_local",
                "leilao_logo",
                "leilao_destaque"};

        Cursor res = bd.query("leilao", columns, null, null, null, null, "leilao_data DESC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                leilao = new Leilao();
                leilao.setLeilao_pk(res.getInt(1));
                leilao.setLeilao_data(res.getString(2));
                leilao.setLeilao_diadasemana(res.getString(3));
                leilao.setLeilao_horainicio(res.getString(4));
                leilao.setLeilao_local(res.getString(5));
                leilao.setLeilao_logo(res.getString(6));
                leilao.setLeilao_destaque(res.getString(7));

                list.add(leilao);
            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Returns the full auction row whose leilao_pk matches pk as a 20-element string array,
     * element i holding column i of the columns array; for example element 4 is leilao_data and
     * element 16 is leilao_logo.
     */
    public String[] buscarJalrerelByPK(String pk) {
        // When no row matches, the caller gets this array back unchanged, so each element then
        // holds its own index as text ("0" to "19") instead of data.
        String[] list = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19"};
        String[] columns = {
                "_id",
                "leilao_pk",
                "leilao_nome",
                "leilao_promotores",
                "leilao_data",
                "leilao_diadasemana",
                "leilao_horainicio",
                "leilao_tipo",
                "leilao_local",
                "leilao_transmissao",
                "leilao_qtd_lotes",
                "leilao_maisinfo",
                "leilao_videos",
                "leilao_rotaentrega",
                "leilao_logopromotores",
                "leilao_sobre",
                "leilao_logo",
                "leilao_realizacao",
                "leilao_patrocinadores",
                "leilao_ts"};
        String[] args = {pk};
        Cursor res = null;

        // Only the first matching row is read; further rows with the same leilao_pk are ignored.
        res = bd.query(false, "leilao", columns, "leilao_pk = ?", args, null, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();

            // getString on the integer columns (_id, leilao_pk) returns their text form, so every
            // element is a string.
            list[0] = res.getString(0);
            list[1] = res.getString(1);
            list[2] = res.getString(2);
            list[3] = res.getString(3);
            list[4] = res.getString(4);
            list[5] = res.getString(5);
            list[6] = res.getString(6);
            list[7] = res.getString(7);
            list[8] = res.getString(8);
            list[9] = res.getString(9);
            list[10] = res.getString(10);
            list[11] = res.getString(11);
            list[12] = res.getString(12);
            list[13] = res.getString(13);
            list[14] = res.getString(14);
            list[15] = res.getString(15);
            list[16] = res.getString(16);
            list[17] = res.getString(17);
            list[18] = res.getString(18);
            list[19] = res.getString(19);

            res.close();

            return list;
        }

        // Reached only when no row matched; the cursor is closed before returning the placeholder
        // array.
        res.close();

        return list;

    }

    /**
     * Returns the lots of auction lote_leilao_fk whose lote_fk is 0, ordered by lote_pk, with
     * every column mapped onto a Lote.
     */
    public List<Lote> buscarLotesByPk(String lote_leilao_fk) {
        Lote lote;
        List<Lote> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "lote_pk",
                "lote_fk",
                "lote_leilao_fk",
                "lote_codigo",
                "lote_nome",
                "lote_nomeanimal",
                "lote_categoria",
                "lote_infoextra",
                "lote_criador",
                "lote_percvenda",
                "lote_pai",
                "lote_mae",
                "lote_paipai",
                "lote_paimae",
                "lote_maepai",
                "lote_maemae",
                "lote_comentario",
                "lote_imagem",
                "lote_idvideo",
                "lote_ts"};
        String[] args = {lote_leilao_fk};

        // The literal lote_fk = 0 is part of the SQL text, so only rows with that value are
        // included; lots with a nonzero lote_fk are left out.
        Cursor res = bd.query("lote", columns, "lote_leilao_fk = ? and lote_fk = 0", args, null, null, "lote_pk ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                lote = new Lote();
                // The setters run in no particular order; what matters is that each index matches
                // the columns array, e.g. 7 is lote_categoria and 17 is lote_comentario.
                lote.setLote_categoria(res.getString(7));
                lote.setLote_codigo(res.getString(4));
                lote.setLote_comentario(res.getString(17));
                lote.setLote_criador(res.getString(9));
                lote.setLote_fk(res.getInt(2));
                lote.setLote_idvideo(res.getString(19));
                lote.setLote_imagem(res.getString(18));
                lote.setLote_infoextra(res.getString(8));
                lote.setLote_leilao_fk(res.getString(3));
                lote.setLote_mae(res.getString(12));
                lote.setLote_maemae(res.getString(16));
                lote.setLote_maepai(res.getString(15));
                lote.setLote_nome(res.getString(5));
                lote.setLote_nomeanimal(res.getString(6));
                lote.setLote_pai(res.getString(11));
                lote.setLote_paimae(res.getString(14));
                lote.setLote_paipai(res.getString(13));
                lote.setLote_percvenda(res.getString(10));
                lote.setLote_pk(res.getInt(1));
                lote.setLote_ts(res.getString(20));

                list.add(lote);
            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Counts the rows that buscarLotesByPk would return for the same auction key, using the
     * identical filter and order; only the count is read from the cursor.
     */
    public int verificaLotesByPk(String lote_leilao_fk) {
        String[] columns = {
                "_id",
                "lote_pk",
                "lote_fk",
                "lote_leilao_fk",
                "lote_codigo",
                "lote_nome",
                "lote_nomeanimal",
                "lote_categoria",
                "lote_infoextra",
                "lote_criador",
                "lote_percvenda",
                "lote_pai",
                "lote_mae",
                "lote_paipai",
                "lote_paimae",
                "lote_maepai",
                "lote_maemae",
                "lote_comentario",
                "lote_imagem",
                "lote_idvideo",
                "lote_ts"};
        String[] args = {lote_leilao_fk};

        Cursor res = bd.query("lote", columns, "lote_leilao_fk = ? and lote_fk = 0", args, null, null, "lote_pk ASC");

        int cont = res.getCount();
        res.close();
        return cont;

    }

    /**
     * Returns lots where either lote_fk or lote_pk equals codigo, ordered by lote_pk. For codigo
     * "12" this gives lot 12 itself plus every lot whose lote_fk is 12.
     */
    public List<Lote> buscarLotesCOD(String codigo) {
        Lote lote;
        List<Lote> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "lote_pk",
                "lote_fk",
                "lote_leilao_fk",
                "lote_codigo",
                "lote_nome",
                "lote_nomeanimal",
                "lote_categoria",
                "lote_infoextra",
                "lote_criador",
                "lote_percvenda",
                "lote_pai",
                "lote_mae",
                "lote_paipai",
                "lote_paimae",
                "lote_maepai",
                "lote_maemae",
                "lote_comentario",
                "lote_imagem",
                "lote_idvideo",
                "lote_ts"};
        // The same value is bound twice because the where clause has two placeholders, one per
        // compared column.
        String[] args = {codigo, codigo};

        Cursor res = bd.query("lote", columns, "lote_fk = ? or lote_pk = ?", args, null, null, "lote_pk ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                lote = new Lote();
                lote.setLote_categoria(res.getString(7));
                lote.setLote_codigo(res.getString(4));
                lote.setLote_comentario(res.getString(17));
                lote.setLote_criador(res.getString(9));
                lote.setLote_fk(res.getInt(2));
                lote.setLote_idvideo(res.getString(19));
                lote.setLote_imagem(res.getString(18));
                lote.setLote_infoextra(res.getString(8));
                lote.setLote_leilao_fk(res.getString(3));
                lote.setLote_mae(res.getString(12));
                lote.setLote_maemae(res.getString(16));
                lote.setLote_maepai(res.getString(15));
                lote.setLote_nome(res.getString(5));
                lote.setLote_nomeanimal(res.getString(6));
                lote.setLote_pai(res.getString(11));
                lote.setLote_paimae(res.getString(14));
                lote.setLote_paipai(res.getString(13));
                lote.setLote_percvenda(res.getString(10));
                lote.setLote_pk(res.getInt(1));
                lote.setLote_ts(res.getString(20));

                list.add(lote);
            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Differs from buscarLotesByPk only in letter case, which Java treats as a separate method.
     * Returns the lot whose lote_pk matches pk as a 21-element array, element i holding column i;
     * with no match the elements keep their placeholders "0" to "20".
     */
    public String[] buscarLotesByPK(String pk) {
        String[] list = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
        String[] columns = {
                "_id",
                "lote_pk",
                "lote_fk",
                "lote_leilao_fk",
                "lote_codigo",
                "lote_nome",
                "lote_nomeanimal",
                "lote_categoria",
                "lote_infoextra",
                "lote_criador",
                "lote_percvenda",
                "lote_pai",
                "lote_mae",
                "lote_paipai",
                "lote_paimae",
                "lote_maepai",
                "lote_maemae",
                "lote_comentario",
                "lote_imagem",
                "lote_idvideo",
                "lote_ts"};
        String[] args = {pk};
        Cursor res = null;

        res = bd.query(false, "lote", columns, "lote_pk = ?", args, null, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();

            list[0] = res.getString(0);
            list[1] = res.getString(1);
            list[2] = res.getString(2);
            list[3] = res.getString(3);
            list[4] = res.getString(4);
            list[5] = res.getString(5);
            list[6] = res.getString(6);
            list[7] = res.getString(7);
            list[8] = res.getString(8);
            list[9] = res.getString(9);
            list[10] = res.getString(10);
            list[11] = res.getString(11);
            list[12] = res.getString(12);
            list[13] = res.getString(13);
            list[14] = res.getString(14);
            list[15] = res.getString(15);
            list[16] = res.getString(16);
            list[17] = res.getString(17);
            list[18] = res.getString(18);
            list[19] = res.getString(19);
            list[20] = res.getString(20);

            res.close();

            return list;
        }

        res.close();

        return list;

    }

    /**
     * Returns every sponsor's name and logo, ordered by name; other columns are not selected.
     */
    public List<Patrocinadores> buscarPatrocinadores() {
        Patrocinadores patrocinadores;
        List<Patrocinadores> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "pat_nome",
                "pat_logo"};

        // SQLite table names are case-insensitive, so "Patrocinadores" reaches the same table that
        // inserirPatrocinadores writes as "patrocinadores".
        Cursor res = bd.query("Patrocinadores", columns, null, null, null, null, "pat_nome ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                patrocinadores = new Patrocinadores();
                patrocinadores.setPat_nome(res.getString(1));
                patrocinadores.setPat_logo(res.getString(2));

                list.add(patrocinadores);
            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Returns the promoter whose promot_pk matches pk as a 7-element array in column order
     * (element 2 is promot_nome); with no match the elements stay "0" to "6".
     */
    public String[] buscarPromotoresByPK(String pk) {
        String[] list = {"0", "1", "2", "3", "4", "5", "6"};
        String[] columns = {
                "_id",
                "promot_pk",
                "promot_nome",
                "promot_logo",
                "promot_criador",
                "promot_fazenda",
                "promot_ts"};
        String[] args = {pk};
        Cursor res = null;

        res = bd.query(false, "promotores", columns, "promot_pk = ?", args, null, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();

            list[0] = res.getString(0);
            list[1] = res.getString(1);
            list[2] = res.getString(2);
            list[3] = res.getString(3);
            list[4] = res.getString(4);
            list[5] = res.getString(5);
            list[6] = res.getString(6);

            res.close();

            return list;
        }

        res.close();

        return list;

    }

    /**
     * Returns every promotion ordered by name, mapping columns 1 to 9 onto a new Promocao per row.
     */
    public List<Promocao> buscarPromocoes() {
        Promocao promo;
        List<Promocao> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "promo_pk",
                "promo_nome",
                "promo_descricao",
                "promo_inforesumida",
                "promo_imgdestaque",
                "promo_publicar",
                "promo_destaque",
                "promo_updateAt",
                "promo_ts"};


        Cursor res = bd.query("promocao", columns, null, null, null, null, "promo_nome ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                promo = new Promocao();
                promo.setPromo_pk(res.getInt(1));
                promo.setPromo_nome(res.getString(2));
                promo.setPromo_descricao(res.getString(3));
                promo.setPromo_inforesumida(res.getString(4));
                promo.setPromo_imgdestaque(res.getString(5));
                promo.setPromo_publicar(res.getString(6));
                promo.setPromo_destaque(res.getString(7));
                promo.setPromo_update_at(res.getString(8));
                promo.setPromo_ts(res.getString(9));

                list.add(promo);
            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Returns one Promocao for promo_pk id. A fresh object is created before the query, so with no
     * match the caller gets a Promocao whose fields were never set.
     */
    public Promocao buscarPromocaoPorId(String id) {
        Promocao promo = new Promocao();
        String[] columns = {
                "_id",
                "promo_pk",
                "promo_nome",
                "promo_descricao",
                "promo_inforesumida",
                "promo_imgdestaque",
                "promo_publicar",
                "promo_destaque",
                "promo_updateAt",
                "promo_ts"};
        String[] args = {id};


        Cursor res = bd.query("promocao", columns, "promo_pk = ?", args, null, null, "promo_nome ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            // The same object is refilled on each pass, so if several rows share the key, the last
            // row in name order wins.
            do {

                promo.setPromo_pk(res.getInt(1));
                promo.setPromo_nome(res.getString(2));
                promo.setPromo_descricao(res.getString(3));
                promo.setPromo_inforesumida(res.getString(4));
                promo.setPromo_imgdestaque(res.getString(5));
                promo.setPromo_publicar(res.getString(6));
                promo.setPromo_destaque(res.getString(7));
                promo.setPromo_update_at(res.getString(8));
                promo.setPromo_ts(res.getString(9));

            } while (res.moveToNext());
        }

        res.close();
        return promo;
    }

    /**
     * Returns every info row whose promoInformacoesFK equals promoId, ordered by the desc column.
     */
    public List<Infopromocao> buscarInfoPromocao(String promoId) {
        Infopromocao promoInfo;
        List<Infopromocao> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "promoInformacoesFK",
                "label",
                "desc",
                "tipo",
                "cor_desc",
                "fontsize_desc",};
        String[] args = {promoId};


        // The brackets make SQLite read desc as the column name instead of the DESC sort keyword.
        Cursor res = bd.query("promoInformacoes", columns, "promoInformacoesFK = ?", args, null, null, "[desc] ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {

                promoInfo = new Infopromocao();

                promoInfo.setPromoInformacoesFK(res.getInt(1));
                promoInfo.setLabel(res.getString(2));
                promoInfo.setDesc(res.getString(3));
                promoInfo.setTipo(res.getString(4));
                promoInfo.setCorDesc(res.getString(5));
                promoInfo.setFontsizeDesc(res.getString(6));

                list.add(promoInfo);

            } while (res.moveToNext());
        }

        res.close();
        return list;
    }


    /**
     * Collects product keys from prod_categoria as strings. A null categoriaId takes every link
     * row; otherwise only rows with that prod_cat_id are read. A product linked to several
     * matching categories appears once per link.
     */
    public List<String> listaTourosDestaque(String categoriaId) {
        // The second entry holds two names separated by a comma, so the select list becomes _id,
        // prod_fk, prod_cat_id and the cursor has three columns.
        String[] columns = {
                "_id",
                "prod_fk,prod_cat_id"};

        Cursor res;

        List<String> list = new ArrayList<>();

        if (categoriaId == null) {
            res = bd.query("prod_categoria", columns, null, null, null, null, null);
        } else {
            String[] args = {categoriaId};
            res = bd.query("prod_categoria", columns, "prod_cat_id = ?", args, null, null, null);
        }
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                // Index 1 is prod_fk given the expanded select list; converting through getInt
                // turns each key into digits, e.g. 42 becomes "42".
                String aux = String.valueOf(res.getInt(1));
                list.add(aux);
            } while (res.moveToNext());
        }
        res.close();
        return list;
    }

    /**
     * Returns the images stored for product produtoId, sorted by URL; only prod_img_url is copied
     * into each Imagem.
     */
    public List<Imagem> buscarImagensProdutoDestaque(String produtoId) {
        Imagem produtoImg;
        List<Imagem> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "prod_fk",
                "prod_img_url",};
        String[] args = {produtoId};

        Cursor res = bd.query("prod_imagem", columns, "prod_fk = ?", args, null, null, "prod_img_url ASC");

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                produtoImg = new Imagem();
                produtoImg.setProd_img_url(res.getString(2));

                list.add(produtoImg);

            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Returns the full products linked to category categoriaId (or to any category when it is
     * null) by building a single SELECT with an IN list from the keys of listaTourosDestaque.
     */
    public List<Produto> buscarTourosDestaque(String categoriaId) {
        Produto produto;
        List<Produto> list = new ArrayList<>();

        // The padding inside these names ends up in the SQL text, where SQLite reads it as
        // whitespace between tokens; the cursor index still follows array position.
        String[] columns = {
                "_id",
                "prod_pk            ",
                "prod_nome          ",
                "prod_descricao     ",
                "prod_inforesumida  ",
                "prod_info2_detalhe ",
                "prod_registro      ",
                "prod_nascimento    ",
                "prod_valor         ",
                "prod_desc_valor    ",
                "prod_cat_fks       ",
                "prod_promo_fks     ",
                "prod_video         ",
                "prod_maisinfo      ",
                "prod_publicar      ",
                "prod_update_at     ",
                "prod_ts            "};


        // These keys come from String.valueOf of an int, so each holds only digits and possibly a
        // minus sign before it is placed inside the quotes below.
        List<String> lista = listaTourosDestaque(categoriaId);

        // Nenhum produto na categoria: o IN () ficaria vazio
        if (lista.isEmpty()) {
            return list;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lista.size(); i++) {
            // Each key is wrapped in quotes and followed by a comma, so keys 3 and 7 produce
            // '3','7', before the last comma is cut.
            sb.append("'");
            sb.append(lista.get(i));
            sb.append("'");

            sb.append(",");
        }

        String auxLista = sb.toString();

        // Drops the trailing comma; the empty-list return above guarantees at least one key, so
        // length is at least 4 here and the cut cannot go negative.
        auxLista = auxLista.substring(0, auxLista.length() - 1);

        StringBuilder sb2 = new StringBuilder();
        for (String col : columns) {
            sb2.append(col);
            sb2.append(",");
        }

        String auxColumn = sb2.toString();
        // Same trim for the select list, which always has its 17 entries.
        auxColumn = auxColumn.substring(0, auxColumn.length() - 1);

        // For keys 3 and 7 the text reads SELECT _id,prod_pk ...,prod_ts FROM produto WHERE
        // prod_pk IN ('3','7'); duplicate keys in the list do not duplicate result rows.
        String query = "SELECT " + auxColumn + " FROM produto WHERE prod_pk IN (" + auxLista + ")";

        // No bind arguments are passed because the key values are already written into the SQL
        // text.
        Cursor res = bd.rawQuery(query, null);


        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                produto = new Produto();
                // Indices follow the select list order: 1 is prod_pk, 8 is prod_valor, 16 is
                // prod_ts.
                produto.setProd_pk(res.getInt(1));
                produto.setProd_nome(res.getString(2));
                produto.setProd_descricao(res.getString(3));
                produto.setProd_inforesumida(res.getString(4));
                produto.setProd_info2_detalhe(res.getString(5));
                produto.setProd_registro(res.getString(6));
                produto.setProd_nascimento(res.getString(7));
                produto.setProd_valor(res.getString(8));
                produto.setProd_desc_valor(res.getString(9));
                produto.setProd_cat_fks(res.getString(10));
                produto.setProd_promo_fks(res.getString(11));
                produto.setProd_video(res.getString(12));
                produto.setProd_maisinfo(res.getString(13));
                produto.setProd_publicar(res.getString(14));
                produto.setProd_update_at(res.getString(15));
                produto.setProd_ts(res.getString(16));

                list.add(produto);

            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Empties promocao; the info rows in promoInformacoes have their own delete method.
     */
    public boolean deletePromocoes() {
        long cont = bd.delete("promocao", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties promoInformacoes for every promotion at once.
     */
    public boolean deleteInfoPromocao() {
        long cont = bd.delete("promoInformacoes", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties only produto; the link tables prod_categoria, prod_imagem, prod_docs, prod_pedigree
     * and prod_promocao are cleared by the separate methods that follow.
     */
    public boolean deleteProdutos() {
        long cont = bd.delete("produto", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties prod_categoria, which listaTourosDestaque and buscarProdutosPorCategoria read.
     */
    public boolean deleteProdutoCategoria() {
        long cont = bd.delete("prod_categoria", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties prod_imagem for every product.
     */
    public boolean deleteProdutoImagem() {
        long cont = bd.delete("prod_imagem", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties prod_docs for every product.
     */
    public boolean deleteProdutoDocumento() {
        long cont = bd.delete("prod_docs", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties prod_pedigree for every product.
     */
    public boolean deleteProdutoPedigree() {
        long cont = bd.delete("prod_pedigree", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties prod_promocao, the table written by inserirProdutoPromocao.
     */
    public boolean deleteProdutoPromocao() {
        long cont = bd.delete("prod_promocao", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empties categorias, the table written by inserirCategorias.
     */
    public boolean deleteCategorias() {
        long cont = bd.delete("categorias", null, null);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the products linked to promotion fkPromo. It first collects prod_fk from each
     * matching prod_promocao row, then runs one buscarProdutoById lookup per key, so the list
     * keeps link-row order and a key with no product row yields an empty Produto.
     */
    public List<Produto> buscarProdutosPromocao(String fkPromo) {
        List<Produto> list = new ArrayList<>();
        List<Integer> listId = new ArrayList<>();

        String[] columns = {"_ID",
                "prod_fk",
                "prod_promo_id",
                "prod_promo_nome"};

        String[] args = {fkPromo};


        Cursor res = null;

        res = bd.query("prod_promocao", columns, "prod_promo_id = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                // Index 1 is prod_fk in the columns array, the product key passed to the
                // per-product lookup.
                listId.add(res.getInt(1));
            } while (res.moveToNext());
        }

        // Each pass issues its own query on produto; the link cursor is still open during these
        // lookups and is closed only afterwards.
        for (int i = 0; i < listId.size(); i++) {
            list.add(buscarProdutoById(String.valueOf(listId.get(i))));
        }

        res.close();
        return list;
    }

    /**
     * Same two-step lookup as buscarProdutosPromocao, but through prod_categoria filtered by
     * prod_cat_id; a product linked twice to the category appears twice.
     */
    public List<Produto> buscarProdutosPorCategoria(String fkCategoria) {
        List<Produto> list = new ArrayList<>();
        List<Integer> listId = new ArrayList<>();

        String[] columns = {"_ID",
                "prod_fk",
                "prod_cat_id",
                "prod_cat_nome"};

        String[] args = {fkCategoria};
        Cursor res = null;

        res = bd.query("prod_categoria", columns, "prod_cat_id = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                listId.add(res.getInt(1));
            } while (res.moveToNext());

        }

        for (int i = 0; i < listId.size(); i++) {
            list.add(buscarProdutoById(String.valueOf(listId.get(i))));
        }

        res.close();
        return list;

    }


    /**
     * Returns every product row with all 17 columns mapped, in the order SQLite returns them since
     * no sort is given.
     */
    public List<Produto> buscarProdutosGeral() {
        Produto produto;
        List<Produto> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "prod_pk            ",
                "prod_nome          ",
                "prod_descricao     ",
                "prod_inforesumida  ",
                "prod_info2_detalhe ",
                "prod_registro      ",
                "prod_nascimento    ",
                "prod_valor         ",
                "prod_desc_valor    ",
                "prod_cat_fks       ",
                "prod_promo_fks     ",
                "prod_video         ",
                "prod_maisinfo      ",
                "prod_publicar      ",
                "prod_update_at     ",
                "prod_ts            "};

        Cursor res = bd.query("produto", columns, null, null, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                produto = new Produto();
                produto.setProd_pk(res.getInt(1));
                produto.setProd_nome(res.getString(2));
                produto.setProd_descricao(res.getString(3));
                produto.setProd_inforesumida(res.getString(4));
                produto.setProd_info2_detalhe(res.getString(5));
                produto.setProd_registro(res.getString(6));
                produto.setProd_nascimento(res.getString(7));
                produto.setProd_valor(res.getString(8));
                produto.setProd_desc_valor(res.getString(9));
                produto.setProd_cat_fks(res.getString(10));
                produto.setProd_promo_fks(res.getString(11));
                produto.setProd_video(res.getString(12));
                produto.setProd_maisinfo(res.getString(13));
                produto.setProd_publicar(res.getString(14));
                produto.setProd_update_at(res.getString(15));
                produto.setProd_ts(res.getString(16));

                list.add(produto);

            } while (res.moveToNext());
        }

        res.close();
        return list;

    }

    /**
     * Returns one Categoria object per prod_categoria row linked to product produtoId through
     * prod_fk, with the name taken from prod_cat_nome at index 3.
     */
    public List<jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria> buscarCategoriasTouroById(String produtoId) {
        jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria produtoCategoria;
        List<jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria> list = new ArrayList<>();

        String[] columns = {
                "_ID",
                "prod_fk",
                "prod_cat_id",
                "prod_cat_nome",};
        String[] args = {produtoId};
        Cursor res = null;

        res = bd.query("prod_categoria", columns, "prod_fk = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                produtoCategoria = new jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria();
                produtoCategoria.setId(res.getString(1));
                produtoCategoria.setNome(res.getString(3));

                list.add(produtoCategoria);

            } while (res.moveToNext());
        }

        res.close();
        return list;
    }

    /**
     * Returns the category whose cat_pk equals id. The object is created up front, so with no
     * match its fields are never set; with several matches the last row read wins.
     */
    public Categoria buscarCategoriaId(String id) {
        Categoria categoria = new Categoria();

        String[] columns = {
                "_ID",
                "cat_pk",
                "cat_nome",
                "cat_publicar",
                "cat_update_at",
                "cat_ts"};
        String[] args = {id};
        Cursor res = null;

        res = bd.query("categorias", columns, "cat_pk = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                categoria.setCat_pk(res.getInt(1));
                categoria.setCat_nome(res.getString(2));
                categoria.setCat_publicar(res.getString(3));
                categoria.setCat_update_at(res.getString(4));
                categoria.setCat_ts(res.getString(5));
            } while (res.moveToNext());
        }

        res.close();
        return categoria;

    }

    /**
     * Returns every row of categorias as a new Categoria each, in the order SQLite returns them.
     */
    public List<Categoria> buscarCategorias() {
        Categoria categoria;
        List<Categoria> list = new ArrayList<>();

        String[] columns = {
                "_ID",
                "cat_pk",
                "cat_nome",
                "cat_publicar",
                "cat_update_at",
                "cat_ts"};

        Cursor res = null;

        res = bd.query("categorias", columns, null, null, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                categoria = new Categoria();

                categoria.setCat_pk(res.getInt(1));
                categoria.setCat_nome(res.getString(2));
                categoria.setCat_publicar(res.getString(3));
                categoria.setCat_update_at(res.getString(4));
                categoria.setCat_ts(res.getString(5));

                list.add(categoria);

            } while (res.moveToNext());
        }

        res.close();
        return list;

    }


    /**
     * Returns the product whose prod_pk equals produtoId. A Produto with no fields set comes back
     * when nothing matches, which is what buscarProdutosPromocao and buscarProdutosPorCategoria
     * then add to their lists.
     */
    public Produto buscarProdutoById(String produtoId) {
        Produto produto = new Produto();

        String[] columns = {
                "_id",
                "prod_pk            ",
                "prod_nome          ",
                "prod_descricao     ",
                "prod_inforesumida  ",
                "prod_info2_detalhe ",
                "prod_registro      ",
                "prod_nascimento    ",
                "prod_valor         ",
                "prod_desc_valor    ",
                "prod_cat_fks       ",
                "prod_promo_fks     ",
                "prod_video         ",
                "prod_maisinfo      ",
                "prod_publicar      ",
                "prod_update_at     ",
                "prod_ts            "};
        String[] args = {produtoId};
        Cursor res = null;

        res = bd.query("produto", columns, "prod_pk = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {

                produto.setProd_pk(res.getInt(1));
                produto.setProd_nome(res.getString(2));
                produto.setProd_descricao(res.getString(3));
                produto.setProd_inforesumida(res.getString(4));
                produto.setProd_info2_detalhe(res.getString(5));
                produto.setProd_registro(res.getString(6));
                produto.setProd_nascimento(res.getString(7));
                produto.setProd_valor(res.getString(8));
                produto.setProd_desc_valor(res.getString(9));
                produto.setProd_cat_fks(res.getString(10));
                produto.setProd_promo_fks(res.getString(11));
                produto.setProd_video(res.getString(12));
                produto.setProd_maisinfo(res.getString(13));
                produto.setProd_publicar(res.getString(14));
                produto.setProd_update_at(res.getString(15));
                produto.setProd_ts(res.getString(16));

            } while (res.moveToNext());
        }

        res.close();
        return produto;
    }

    /**
     * Returns the pedigree stored for product produtoId; with no row the Pedigree keeps its
     * initial fields, and with several rows the last one read wins.
     */
    public Pedigree buscarPedigreeById(String produtoId) {
        Pedigree pedigree = new Pedigree();

        // Here maemae comes before maepai, so index 7 is maemae and index 8 is maepai; the setters
        // below follow this array, not the column order of inserirProdutoPedigree.
        String[] columns = {
                "_id",
                "prod_fk",
                "animal",
                "pai",
                "mae",
                "paipai",
                "paimae",
                "maemae",
                "maepai"};
        String[] args = {produtoId};
        Cursor res = null;

        res = bd.query("prod_pedigree", columns, "prod_fk = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                pedigree.setAnimal(res.getString(2));
                pedigree.setPai(res.getString(3));
                pedigree.setMae(res.getString(4));
                pedigree.setPaipai(res.getString(5));
                pedigree.setPaimae(res.getString(6));
                pedigree.setMaemae(res.getString(7));
                pedigree.setMaepai(res.getString(8));

            } while (res.moveToNext());
        }

        res.close();
        return pedigree;
    }

    /**
     * Returns the promotions linked to product produtoId, taking the id from prod_promo_id at
     * index 2 and the name from prod_promo_nome at index 3.
     */
    public List<jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao> buscarPromocoesPorIdProduto(String produtoId) {
        jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao produtoPromocao;
        List<jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "prod_fk",
                "prod_promo_id",
                "prod_promo_nome",};
        String[] args = {produtoId};
        Cursor res = null;

        res = bd.query("prod_promocao", columns, "prod_fk = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                produtoPromocao = new jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao();
                produtoPromocao.setId(res.getString(2));
                produtoPromocao.setNome(res.getString(3));

                list.add(produtoPromocao);

            } while (res.moveToNext());
        }

        res.close();
        return list;
    }

    /**
     * Links a product to a promotion in prod_promocao; buscarProdutosPromocao reads these links by
     * prod_promo_id and buscarPromocoesPorIdProduto by prod_fk.
     */
    public boolean inserirProdutoPromocao(jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao promo, int prod_fk) {
        ContentValues cv = new ContentValues();
        cv.put("prod_fk", prod_fk);
        cv.put("prod_promo_id", promo.getId());
        cv.put("prod_promo_nome", promo.getNome());

        long cont = bd.insert("prod_promocao", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the documents stored for product produtoId, one Documentos per row with name and
     * link.
     */
    public List<Documentos> buscarDocumentosTouroById(String produtoId) {
        Documentos produtoDocumento;
        List<Documentos> list = new ArrayList<>();

        String[] columns = {
                "_id",
                "prod_fk",
                "prod_doc_nome",
                "prod_doc_link",};
        String[] args = {produtoId};
        Cursor res = null;

        res = bd.query("prod_docs", columns, "prod_fk = ?", args, null, null, null);

        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                produtoDocumento = new Documentos();
                produtoDocumento.setNome(res.getString(2));
                produtoDocumento.setLink(res.getString(3));

                list.add(produtoDocumento);

            } while (res.moveToNext());
        }

        res.close();
        return list;
    }

    /**
     * Copies the database file byte for byte into a time-stamped file under the app's files
     * directory and hands it to the media scanner. Returns true once the copy is written and false
     * when any IOException occurs while opening or copying.
     */
    public boolean BackupDatabase(Context cont) throws IOException {
        try {


            Date date = new Date();

            // Date and time come from the same Date, so both parts of the file name describe one
            // moment; hora for 14:05:09 is "140509".
            String data = ConverteData.DataStrT(date);
            String hora = new SimpleDateFormat("HHmmss").format(date.getTime());

            // The copy holds the user's password, so it stays in the app's private storage, out of
            // other apps' reach.
            File storage = new File(cont.getFilesDir(), "VineSolucoes");
            try {
                // mkdirs does nothing when the folder already exists, and its boolean result is
                // not checked; a missing folder surfaces later as an IOException when the output
                // file is opened.
                storage.mkdirs();
            } catch (Exception e) {
            }

            // A name such as bkp<date>_140509.db means backups taken in different seconds get
            // different files, while two in the same second overwrite each other.
            File file = new File(storage, "bkp" + data + "_" + hora + ".db");

            // Reads whatever file named db_jalrerel sits in the app's database directory; a
            // missing file makes the FileInputStream throw and the method return false.
            File f = cont.getDatabasePath("db_jalrerel");

            // Both streams are closed also when a read or write fails.
            try (OutputStream myOutput = new FileOutputStream(file);
                 InputStream myInput = new FileInputStream(f)) {
                // read returns -1 at end of file, which the > 0 test treats like an empty read,
                // ending the loop; each pass writes only the length actually read, so a last
                // partial block is copied exactly.
                byte[] buffer = new byte[1024];
                int length;
                while (((length = myInput.read(buffer)) > 0)) {
                    myOutput.write(buffer, 0, length);
                }

                // Pushes buffered bytes out before the streams close at the end of the try block.
                myOutput.flush();
            }

            // scanFile runs asynchronously; the method returns true before the callback runs, and
            // the callback only logs the path and resulting URI.
            MediaScannerConnection.scanFile(cont,
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

            return true;
        } catch (IOException e) {
            // Failures from opening, reading or writing the files all arrive here, so callers see
            // them as a false result rather than as a thrown exception.
            return false;
        }
    }

    /**
     * Writes one registration row, including the password, the email-validated flag and the
     * confirmation UUID exactly as the Cadastro holds them.
     */
    public boolean inserirCadastroUsuario(Cadastro cadastro) {
        ContentValues cv = new ContentValues();
        cv.put("cont_nome", cadastro.getContNome());
        cv.put("cont_email", cadastro.getContEmail());
        cv.put("cont_telefone", cadastro.getContTelefone());
        cv.put("cont_produtonome", cadastro.getContProdutonome());
        cv.put("cont_localizacao", cadastro.getContLocalizacao());
        cv.put("cont_ts", cadastro.getContTs());
        cv.put("cont_pwd", cadastro.getContPwd());
        cv.put("cont_email_validado", cadastro.getContEmailValidado());
        cv.put("cont_uuid_confirmacao", cadastro.getContUuidConfirmacao());

        long cont = bd.insert("cad_usuario", null, cv);
        if (cont == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the first stored registration, mapping name, email, phone, product name, validation
     * flag and timestamp; password, location and UUID are not selected. With no rows an empty
     * Cadastro is returned.
     */
    public Cadastro buscarCadastro() {
        Cadastro cadastro = new Cadastro();
        String[] columns = {
                "_id",
                "cont_nome",
                "cont_email",
                "cont_telefone",
                "cont_produtonome",
                "cont_email_validado", "cont_ts"};
        Cursor res = null;

        res = bd.query("cad_usuario", columns, null, null, null, null, null);

        // Only the first row is read; if several registrations exist, the rest are ignored and
        // which comes first depends on SQLite order since no sort is given.
        if (res.getCount() > 0) {
            res.moveToFirst();
            cadastro.setContNome(res.getString(1));
            cadastro.setContEmail(res.getString(2));
            cadastro.setContTelefone(res.getString(3));
            cadastro.setContProdutonome(res.getString(4));
            cadastro.setContEmailValidado(res.getString(5));
            cadastro.setContTs(res.getString(6));
        }

        res.close();
        return cadastro;

    }

    /**
     * Marks the registration as validated by setting cont_email_validado to "S"; returns false
     * only if the update throws.
     */
    public boolean updateCadastro() {
        ContentValues cv = new ContentValues();
        cv.put("cont_email_validado", "S");

        try {
            // With a null where clause every row of cad_usuario is updated, which matches
            // buscarCadastro reading just one stored registration.
            bd.update("cad_usuario", cv, null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
