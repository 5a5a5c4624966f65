/*
 * Describes a paywall: its type, promo and gate texts and media, the products on offer, a free
 * plan and a default product. Strings default to empty, media to blank Attachment objects and
 * lists to empty ArrayLists, so a newly built Paywall returns non-null values for all of those.
 * Only freePlan and defaultProduct start as null.
 */
package com.pelbetra.base.models;

import java.util.ArrayList;
import java.util.List;

public class Paywall extends Model {
	private String paywallType = "";
	private String promoTitle = "";
	private String promoDescription = "";
	private String gateDescription = "";
	private Attachment promoMedia = new Attachment();
	private Attachment gateMedia = new Attachment();
	/**
	 * products and applicableProducts are separate lists, and nothing here keeps one a subset of
	 * the other.
	 */
	private List<BillingProduct> products = new ArrayList<>();
	private List<BillingProduct> applicableProducts = new ArrayList<>();
	private BillingPlan freePlan;
	private BillingProduct defaultProduct;

	public String getPaywallType() {
		return paywallType;
	}

	public String getPromoTitle() {
		return promoTitle;
	}

	public String getPromoDescription() {
		return promoDescription;
	}

	public String getGateDescription() {
		return gateDescription;
	}

	public Attachment getPromoMedia() {
		return promoMedia;
	}

	public Attachment getGateMedia() {
		return gateMedia;
	}

	/**
	 * The list itself is returned, so a caller adding or removing products changes this Paywall.
	 */
	public List<BillingProduct> getProducts() {
		return products;
	}

	public List<BillingProduct> getApplicableProducts() {
		return applicableProducts;
	}

	public BillingPlan getFreePlan() {
		return freePlan;
	}

	public BillingProduct getDefaultProduct() {
		return defaultProduct;
	}

	public void setPaywallType(String paywallType) {
		this.paywallType = paywallType;
	}

	public void setPromoTitle(String promoTitle) {
		this.promoTitle = promoTitle;
	}

	public void setPromoDescription(String promoDescription) {
		this.promoDescription = promoDescription;
	}

	public void setGateDescription(String gateDescription) {
		this.gateDescription = gateDescription;
	}

	/**
	 * Setters accept null without checks, which undoes the non-null defaults above.
	 */
	public void setPromoMedia(Attachment promoMedia) {
		this.promoMedia = promoMedia;
	}

	public void setGateMedia(Attachment gateMedia) {
		this.gateMedia = gateMedia;
	}

	public void setProducts(List<BillingProduct> products) {
		this.products = products;
	}

	public void setApplicableProducts(List<BillingProduct> applicableProducts) {
		this.applicableProducts = applicableProducts;
	}

	public void setFreePlan(BillingPlan freePlan) {
		this.freePlan = freePlan;
	}

	public void setDefaultProduct(BillingProduct defaultProduct) {
		this.defaultProduct = defaultProduct;
	}
}
