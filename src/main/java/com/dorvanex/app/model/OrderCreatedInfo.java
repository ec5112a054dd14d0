/*
 * Holds one order record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. Gson writes the private fields directly. It uses each
 * @SerializedName key where one is present and the field name otherwise, and the getters and
 * setters only read and store values. writeToParcel and the Parcel constructor are a pair that
 * must stay in lockstep: both walk the same 55 fields in the same order with matching int, double
 * and String calls. CREATOR is how the platform rebuilds instances, and toString renders every
 * field for debugging.
 */
package com.dorvanex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No field has an initial value, so after construction numbers are 0 or 0.0 and strings are null
 * until Gson or a setter fills them. A JSON key missing from the payload leaves that default in
 * place.
 */
public class OrderCreatedInfo implements Parcelable{
	
	/**
	 * Gson matches the JSON key order_sn to this field. Renaming the Java field keeps the mapping,
	 * but editing the annotation text changes which key fills it.
	 */
	@SerializedName("order_sn")
	private String orderSn;
	
	@SerializedName("extension_code")
	private String extensionCode;
	
	@SerializedName("parent_id")
	private String parentId;
	
	/**
	 * Declared int, so Gson needs a whole-number JSON value here. A fractional JSON number cannot
	 * be read into it, unlike the double fields below.
	 */
	@SerializedName("card_id")
	private int cardId;
	
	@SerializedName("log_id")
	private String logId;
	
	private String province;
	
	@SerializedName("bonus_id")
	private int bonusId;
	
	@SerializedName("shipping_id")
	private int shippingId;
	
	@SerializedName("user_id")
	private int userId;
	
	@SerializedName("card_message")
	private String cardMessage;
	
	@SerializedName("inv_type")
	private String invType;
	
	private String postscript;
	
	/**
	 * Held as a double, so both toString and the parcel carry it as a double. A large whole value
	 * prints in exponent form, for example 1.5E9 rather than 1500000000.
	 */
	@SerializedName("add_time")
	private double addTime;
	
	@SerializedName("order_from")
	private int orderFrom;
	
	@SerializedName("agency_id")
	private double agencyId;
	
	@SerializedName("inv_content")
	private String invContent;
	
	@SerializedName("shipping_status")
	private double shippingStatus;
	
	@SerializedName("has_free_goods")
	private double hasFreeGoods;
	
	@SerializedName("order_status")
	private double orderStatus;
	
	@SerializedName("order_id")
	private String orderId;
	
	@SerializedName("how_oos")
	private String howOos;
	
	@SerializedName("from_ad")
	private String fromAd;
	
	@SerializedName("inv_payee")
	private String invPayee;
	
	@SerializedName("extension_id")
	private double extensionId;
	
	@SerializedName("pay_status")
	private double payStatus;
	
	/**
	 * Held as a double while province, city and district are strings, so toString prints it with a
	 * decimal part, for example 1.0.
	 */
	private double country;
	
	private String tel;
	
	@SerializedName("sign_building")
	private String signBuilding;
	
	@SerializedName("goods_amount")
	private double goodsAmount;
	
	
	private double discount;
	
	@SerializedName("integral_money")
	private double integralMoney;
	
	private String consignee;
	
	/**
	 * Kept as a String, unlike goodsAmount and the fee fields, which are doubles. It holds
	 * whatever text the JSON sends, and any arithmetic needs an explicit parse first.
	 */
	@SerializedName("order_amount")
	private String orderAmount;
	
	@SerializedName("refer_id")
	private double referId;
	
	@SerializedName("pack_fee")
	private double packFee;
	
	@SerializedName("shipping_fee")
	private double shippingFee;
	
	@SerializedName("pay_name")
	private String payName;
	
	private String zipcode;
	
	@SerializedName("insure_fee")
	private double insureFee;
	
	@SerializedName("pay_fee")
	private double payFee;
	
	private int bonus;
	
	private String mobile;
	
	@SerializedName("best_time")
	private String bestTime;
	
	@SerializedName("pack_id")
	private int packId;
	
	@SerializedName("shipping_name")
	private String shippingName;
	
	@SerializedName("card_fee")
	private double cardFee;
	
	private String district;
	
	private String referer;
	
	private double tax;
	
	private double surplus;
	
	@SerializedName("pay_id")
	private int payId;
	
	private String address;
	
	private String email;
	
	private double integral;
	
	private String city;

	/**
	 * No-argument constructor that Gson can call when deserializing. It sets nothing, so every
	 * field keeps its Java default until filled.
	 */
	public OrderCreatedInfo() {
		super();
	}

	/**
	 * Returns 0 because no field is a file descriptor. The CONTENTS_FILE_DESCRIPTOR bit would only
	 * matter if one were written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Getters return the stored values as they are. Numeric ones are 0 or 0.0 and string ones are
	 * null when the matching JSON key was missing.
	 */
	public double getAddTime() {
		return addTime;
	}

	public String getAddress() {
		return address;
	}

	public double getAgencyId() {
		return agencyId;
	}

	public String getBestTime() {
		return bestTime;
	}

	public int getBonus() {
		return bonus;
	}

	public int getBonusId() {
		return bonusId;
	}

	public double getCardFee() {
		return cardFee;
	}

	public int getCardId() {
		return cardId;
	}

	public String getCardMessage() {
		return cardMessage;
	}

	public String getCity() {
		return city;
	}

	public String getConsignee() {
		return consignee;
	}

	public double getCountry() {
		return country;
	}

	public double getDiscount() {
		return discount;
	}

	public String getDistrict() {
		return district;
	}

	public String getEmail() {
		return email;
	}

	public String getExtensionCode() {
		return extensionCode;
	}

	public double getExtensionId() {
		return extensionId;
	}

	public String getFromAd() {
		return fromAd;
	}

	public double getGoodsAmount() {
		return goodsAmount;
	}

	public double getHasFreeGoods() {
		return hasFreeGoods;
	}

	public String getHowOos() {
		return howOos;
	}

	public double getInsureFee() {
		return insureFee;
	}

	public double getIntegral() {
		return integral;
	}

	public double getIntegralMoney() {
		return integralMoney;
	}

	public String getInvContent() {
		return invContent;
	}

	public String getInvPayee() {
		return invPayee;
	}

	public String getInvType() {
		return invType;
	}

	public String getLogId() {
		return logId;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Returns text, not a number. A caller that combines it with goodsAmount or the fees must
	 * parse it and handle null.
	 */
	public String getOrderAmount() {
		return orderAmount;
	}

	public int getOrderFrom() {
		return orderFrom;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public double getOrderStatus() {
		return orderStatus;
	}

	public double getPackFee() {
		return packFee;
	}

	public int getPackId() {
		return packId;
	}

	public String getParentId() {
		return parentId;
	}

	public double getPayFee() {
		return payFee;
	}

	public int getPayId() {
		return payId;
	}

	public String getPayName() {
		return payName;
	}

	public double getPayStatus() {
		return payStatus;
	}

	public String getPostscript() {
		return postscript;
	}

	public String getProvince() {
		return province;
	}

	public double getReferId() {
		return referId;
	}

	public String getReferer() {
		return referer;
	}

	public double getShippingFee() {
		return shippingFee;
	}

	public int getShippingId() {
		return shippingId;
	}

	public String getShippingName() {
		return shippingName;
	}

	public double getShippingStatus() {
		return shippingStatus;
	}

	public String getSignBuilding() {
		return signBuilding;
	}

	public double getSurplus() {
		return surplus;
	}

	public double getTax() {
		return tax;
	}

	public String getTel() {
		return tel;
	}

	public int getUserId() {
		return userId;
	}

	public String getZipcode() {
		return zipcode;
	}


	/**
	 * Setters assign without validation or conversion. A negative fee or a null string is stored
	 * as given, then written to the parcel and printed by toString unchanged.
	 */
	public void setAddTime(double addTime) {
		this.addTime = addTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAgencyId(double agencyId) {
		this.agencyId = agencyId;
	}

	public void setBestTime(String bestTime) {
		this.bestTime = bestTime;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public void setBonusId(int bonusId) {
		this.bonusId = bonusId;
	}


	public void setCardFee(double cardFee) {
		this.cardFee = cardFee;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setCardMessage(String cardMessage) {
		this.cardMessage = cardMessage;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setCountry(double country) {
		this.country = country;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExtensionCode(String extensionCode) {
		this.extensionCode = extensionCode;
	}

	public void setExtensionId(double extensionId) {
		this.extensionId = extensionId;
	}

	public void setFromAd(String fromAd) {
		this.fromAd = fromAd;
	}

	public void setGoodsAmount(double goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public void setHasFreeGoods(double hasFreeGoods) {
		this.hasFreeGoods = hasFreeGoods;
	}

	public void setHowOos(String howOos) {
		this.howOos = howOos;
	}

	public void setInsureFee(double insureFee) {
		this.insureFee = insureFee;
	}

	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public void setIntegralMoney(double integralMoney) {
		this.integralMoney = integralMoney;
	}

	public void setInvContent(String invContent) {
		this.invContent = invContent;
	}

	public void setInvPayee(String invPayee) {
		this.invPayee = invPayee;
	}

	public void setInvType(String invType) {
		this.invType = invType;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderFrom(int orderFrom) {
		this.orderFrom = orderFrom;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public void setOrderStatus(double orderStatus) {
		this.orderStatus = orderStatus;
	}


	public void setPackFee(double packFee) {
		this.packFee = packFee;
	}

	public void setPackId(int packId) {
		this.packId = packId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setPayFee(double payFee) {
		this.payFee = payFee;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public void setPayStatus(double payStatus) {
		this.payStatus = payStatus;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setReferId(double referId) {
		this.referId = referId;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setShippingFee(double shippingFee) {
		this.shippingFee = shippingFee;
	}

	public void setShippingId(int shippingId) {
		this.shippingId = shippingId;
	}

	public void setShippingName(String shippingName) {
		this.shippingName = shippingName;
	}

	public void setShippingStatus(double shippingStatus) {
		this.shippingStatus = shippingStatus;
	}

	public void setSignBuilding(String signBuilding) {
		this.signBuilding = signBuilding;
	}

	public void setSurplus(double surplus) {
		this.surplus = surplus;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	/**
	 * Rebuilds an instance by reading fields in exactly the order and types that writeToParcel
	 * wrote them. Parcel values carry no names, so one read with the wrong type or in the wrong
	 * place shifts every later read. For example, swapping the first two readInt calls would put
	 * shippingId into orderFrom and orderFrom into shippingId. A new field must be added at the
	 * same position here and in writeToParcel.
	 */
	protected OrderCreatedInfo(Parcel in) {
		orderFrom = in.readInt();
		shippingId = in.readInt();
		payId = in.readInt();
		packId = in.readInt();
		cardId = in.readInt();
		// readString returns null when the writer passed null, so string fields survive the round
		// trip whether they were set or not.
		cardMessage = in.readString();
		surplus = in.readDouble();
		integral = in.readDouble();
		bonusId = in.readInt();
		invType = in.readString();
		invPayee = in.readString();
		invContent = in.readString();
		postscript = in.readString();
		howOos = in.readString();
		userId = in.readInt();
		addTime = in.readDouble();
		orderStatus = in.readDouble();
		shippingStatus = in.readDouble();
		payStatus = in.readDouble();
		agencyId = in.readDouble();
		extensionCode = in.readString();
		extensionId = in.readDouble();
		hasFreeGoods = in.readDouble();
		referId = in.readDouble();
		country = in.readDouble();
		province = in.readString();
		city = in.readString();
		district = in.readString();
		address = in.readString();
		consignee = in.readString();
		zipcode = in.readString();
		tel = in.readString();
		mobile = in.readString();
		email = in.readString();
		bestTime = in.readString();
		signBuilding = in.readString();
		shippingName = in.readString();
		// bonus is the only int among the amount values that follow. Reading it with readDouble
		// would consume eight bytes instead of four and misalign goodsAmount and every field after
		// it.
		bonus = in.readInt();
		goodsAmount = in.readDouble();
		discount = in.readDouble();
		tax = in.readDouble();
		shippingFee = in.readDouble();
		insureFee = in.readDouble();
		payFee = in.readDouble();
		packFee = in.readDouble();
		cardFee = in.readDouble();
		integralMoney = in.readDouble();
		orderAmount = in.readString();
		payName = in.readString();
		fromAd = in.readString();
		referer = in.readString();
		parentId = in.readString();
		orderSn = in.readString();
		orderId = in.readString();
		logId = in.readString();
	}

	/**
	 * The platform looks up this public static final field by its name to unparcel instances.
	 * createFromParcel delegates to the protected constructor, and newArray returns a typed array
	 * of the requested size whose slots are all null.
	 */
	public static final Creator<OrderCreatedInfo> CREATOR = new Creator<OrderCreatedInfo>() {
		@Override
		public OrderCreatedInfo createFromParcel(Parcel in) {
			return new OrderCreatedInfo(in);
		}
		@Override
		public OrderCreatedInfo[] newArray(int size) {
			return new OrderCreatedInfo[size];
		}
	};
	
	/**
	 * Writes all 55 fields in a fixed order that the Parcel constructor reads back in the same
	 * order, so the two lists must be changed together. flags is not consulted because every value
	 * is a primitive or a String.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(orderFrom);
		dest.writeInt(shippingId);
		dest.writeInt(payId);
		dest.writeInt(packId);
		dest.writeInt(cardId);
		dest.writeString(cardMessage);
		dest.writeDouble(surplus);
		dest.writeDouble(integral);
		dest.writeInt(bonusId);
		dest.writeString(invType);
		dest.writeString(invPayee);
		dest.writeString(invContent);
		dest.writeString(postscript);
		dest.writeString(howOos);
		dest.writeInt(userId);
		dest.writeDouble(addTime);
		dest.writeDouble(orderStatus);
		dest.writeDouble(shippingStatus);
		dest.writeDouble(payStatus);
		dest.writeDouble(agencyId);
		dest.writeString(extensionCode);
		dest.writeDouble(extensionId);
		dest.writeDouble(hasFreeGoods);
		dest.writeDouble(referId);
		dest.writeDouble(country);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(district);
		dest.writeString(address);
		dest.writeString(consignee);
		dest.writeString(zipcode);
		dest.writeString(tel);
		dest.writeString(mobile);
		dest.writeString(email);
		dest.writeString(bestTime);
		dest.writeString(signBuilding);
		dest.writeString(shippingName);
		dest.writeInt(bonus);
		dest.writeDouble(goodsAmount);
		dest.writeDouble(discount);
		dest.writeDouble(tax);
		dest.writeDouble(shippingFee);
		dest.writeDouble(insureFee);
		dest.writeDouble(payFee);
		dest.writeDouble(packFee);
		dest.writeDouble(cardFee);
		dest.writeDouble(integralMoney);
		dest.writeString(orderAmount);
		dest.writeString(payName);
		dest.writeString(fromAd);
		dest.writeString(referer);
		dest.writeString(parentId);
		dest.writeString(orderSn);
		dest.writeString(orderId);
		dest.writeString(logId);
	}

	/**
	 * Lists every field in parcel order, with strings in single quotes. A null string prints as
	 * 'null', so an unset orderSn appears as orderSn='null'. Doubles use Double.toString, so an
	 * unset fee shows as 0.0.
	 */
	@Override
	public String toString() {
		return "OrderCreatedInfo{" +
				"orderFrom=" + orderFrom +
				", shippingId=" + shippingId +
				", payId=" + payId +
				", packId=" + packId +
				", cardId=" + cardId +
				", cardMessage='" + cardMessage + '\'' +
				", surplus=" + surplus +
				", integral=" + integral +
				", bonusId=" + bonusId +
				", invType='" + invType + '\'' +
				", invPayee='" + invPayee + '\'' +
				", invContent='" + invContent + '\'' +
				", postscript='" + postscript + '\'' +
				", howOos='" + howOos + '\'' +
				", userId=" + userId +
				", addTime=" + addTime +
				", orderStatus=" + orderStatus +
				", shippingStatus=" + shippingStatus +
				", payStatus=" + payStatus +
				", agencyId=" + agencyId +
				", extensionCode='" + extensionCode + '\'' +
				", extensionId=" + extensionId +
				", hasFreeGoods=" + hasFreeGoods +
				", referId=" + referId +
				", country=" + country +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", district='" + district + '\'' +
				", address='" + address + '\'' +
				", consignee='" + consignee + '\'' +
				", zipcode='" + zipcode + '\'' +
				", tel='" + tel + '\'' +
				", mobile='" + mobile + '\'' +
				", email='" + email + '\'' +
				", bestTime='" + bestTime + '\'' +
				", signBuilding='" + signBuilding + '\'' +
				", shippingName='" + shippingName + '\'' +
				", bonus=" + bonus +
				", goodsAmount=" + goodsAmount +
				", discount=" + discount +
				", tax=" + tax +
				", shippingFee=" + shippingFee +
				", insureFee=" + insureFee +
				", payFee=" + payFee +
				", packFee=" + packFee +
				", cardFee=" + cardFee +
				", integralMoney=" + integralMoney +
				", orderAmount='" + orderAmount + '\'' +
				", payName='" + payName + '\'' +
				", fromAd='" + fromAd + '\'' +
				", referer='" + referer + '\'' +
				", parentId='" + parentId + '\'' +
				", orderSn='" + orderSn + '\'' +
				", orderId='" + orderId + '\'' +
				", logId='" + logId + '\'' +
				'}';
	}
}
